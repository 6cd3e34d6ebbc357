package app.common;

/**
 * Outcome callbacks: an error number, cancel, retry with a local entity id, finish.
 */
public interface StateListener {
    void onError(int errno);

    void onCancel();

    void onRetry(int localEntityId);

    void onFinish();
}
