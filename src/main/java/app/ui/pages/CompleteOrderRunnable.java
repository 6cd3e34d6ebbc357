package app.ui.pages;

import app.common.StateListener;

/**
 * Hides the loading indicator. When m() is null or does not implement StateListener, nothing
 * happens.
 */
public final class CompleteOrderRunnable implements i0.a.r.a {

    public final MeFragment owner;

    @Override
    public final void run() {
        g0.m.a.e activity = this.owner.m();
        StateListener listener = (StateListener) (activity instanceof StateListener ? activity : null);

        if (listener != null)
            listener.hideLoading();
    }

    public CompleteOrderRunnable(MeFragment owner) {
        this.owner = owner;
    }

}
