package app.common;

/**
 * Outcome callbacks: an error number, cancel, retry with a local entity id, finish.
 */
public interface StateListener {
    void onError(int errno);

    void onCancel();

    void onRetry(int localEntityId);

    void onFinish();

    // Other names callers use: the starts show the progress (onCancel), the ends dismiss it (onFinish).
    default void onLoadingStarted() {
        onCancel();
    }

    default void showLoading() {
        onCancel();
    }

    default void showProgress(int messageRes) {
        onCancel();
    }

    default void updateProgress(int messageRes) {
        onFinish();
    }

    default void onLoadingFinished() {
        onFinish();
    }

    default void hideLoading() {
        onFinish();
    }
}
