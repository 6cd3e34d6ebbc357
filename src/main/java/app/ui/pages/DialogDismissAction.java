/*
 * RxJava Action that shows the field-code dialog in the fragment's child fragment manager under
 * tag "F_TAG_DIALOG". It then calls onFinish on the hosting activity when that activity implements
 * StateListener.
 */
package app.ui.pages;

import app.common.StateListener;
import app.dialog.SearchFieldCodeFragment;
import io.reactivex.functions.Action;
import androidx.fragment.app.FragmentActivity;

public final class DialogDismissAction implements Action {

    public final OrderSearchFragment fragment;
    public final SearchFieldCodeFragment dialog;

    @Override
    public final void run() {
        // The dialog is shown before the listener is told, so onFinish runs with the show already
        // requested.
        this.dialog.show(this.fragment.getChildFragmentManager(), "F_TAG_DIALOG");
        FragmentActivity activity = this.fragment.getActivity();
        // A missing activity, or one not implementing StateListener, becomes null, which skips the
        // onFinish call.
        if (!(activity instanceof StateListener)) {
            activity = null;
        }

        StateListener listener = (StateListener) activity;
        if (listener != null) {
            listener.onFinish();
        }

    }

    public DialogDismissAction(OrderSearchFragment fragment, SearchFieldCodeFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
