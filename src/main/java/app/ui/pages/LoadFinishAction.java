/*
 * Closing step of a ChartLoader run, which doFinally calls after success or error. It sends
 * onFinish to the owner's activity when that activity is a StateListener, and it clears the
 * loader's executed flag, matching the onLoadingStarted sent when the run began.
 */
package app.ui.pages;

import androidx.fragment.app.Fragment;

import app.common.StateListener;
import io.reactivex.functions.Action;
import androidx.fragment.app.FragmentActivity;

public final class LoadFinishAction implements Action {
    public final ChartLoader loader;

    public LoadFinishAction(ChartLoader chartLoader) {
        this.loader = chartLoader;
    }

    @Override
    public final void run() {
        Fragment fragment = this.loader.owner;
        FragmentActivity activity = fragment.getActivity();
        StateListener stateListener = (StateListener) (!(activity instanceof StateListener) ? null : activity);
        if (stateListener != null) {
            stateListener.onFinish();
        }
        this.loader.executed = false;
    }
}
