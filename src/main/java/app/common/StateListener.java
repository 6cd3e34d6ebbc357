package app.common;

/**
 * Outcome callbacks: an error number, cancel, retry with a local entity id, finish.
 */
public interface StateListener {
    void onError(int errno);

    void onCancel();

    void onRetry(int localEntityId);

    void onFinish();

    /**
     * A load starts: the same as onCancel, which the hosts use to show their progress.
     */
    default void onLoadingStarted() {
        onCancel();
    }

    /**
     * A load ends: the same as onFinish, which the hosts use to hide their progress.
     */
    default void onLoadingFinished() {
        onFinish();
    }
}
