/*
 * Forwards each network state change to AppVisibilityMonitor by storing the new state in its three
 * state fields. The previous state is ignored.
 */
package login.session;

import app.common.NetworkMonitor;

public final class StateCallback extends NetworkMonitor {
    public final AppVisibilityMonitor owner;

    @Override // app.common.NetworkMonitor
    public void onNetworkChanged(int previous, int current) {
        // Writes the new state to currentState, state and status alike.
        this.owner.currentState = current;
        this.owner.state = current;
        this.owner.status = current;
    }

    public StateCallback(AppVisibilityMonitor appVisibilityMonitor) {
        super();
        this.owner = appVisibilityMonitor;
    }
}
