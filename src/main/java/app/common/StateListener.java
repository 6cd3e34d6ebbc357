package app.common;

/**
 * Outcome callbacks: an error number, loading started, retry with a local entity id, finish.
 */
public interface StateListener {
    void onError(int errno);

    void onLoadingStarted();

    void onRetry(int localEntityId);

    void onFinish();

    // Other names callers use: the starts show the progress (onLoadingStarted), the ends dismiss it (onFinish).
    default void showLoading() {
        onLoadingStarted();
    }

    default void showProgress(int messageRes) {
        onLoadingStarted();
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
