package app.ui.pages;

import io.reactivex.functions.Action;

import app.common.StateListener;

/**
 * Ends the progress the Me page started for the review-enabled request, after success or error.
 */
public final class RequestFinallyAction implements Action {
    public final MeFragment fragment;

    public RequestFinallyAction(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The host shows the progress in onLoadingStarted and hides it in onFinish.
        if (this.fragment.getActivity() instanceof StateListener) {
            ((StateListener) this.fragment.getActivity()).onFinish();
        }
    }
}
