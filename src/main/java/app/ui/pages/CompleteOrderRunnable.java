/*
 * Rx action that hides the loading indicator of the owning fragment's activity. It does nothing
 * when the fragment has no activity or the activity is not a StateListener, because the cast is
 * guarded by instanceof.
 */
package app.ui.pages;

import app.common.StateListener;
import io.reactivex.functions.Action;
import androidx.fragment.app.FragmentActivity;

public final class CompleteOrderRunnable implements Action {

    public final MeFragment owner;

    @Override
    public final void run() {
        FragmentActivity activity = this.owner.getActivity();
        StateListener listener = (StateListener) (activity instanceof StateListener ? activity : null);

        if (listener != null)
            listener.hideLoading();
    }

    public CompleteOrderRunnable(MeFragment owner) {
        this.owner = owner;
    }

}
