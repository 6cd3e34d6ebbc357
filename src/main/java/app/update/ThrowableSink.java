/*
 * Accepts a Throwable and drops it, so any stream using it as its error handler ignores failures
 * silently.
 */
package app.update;

import io.reactivex.functions.Consumer;

public final class ThrowableSink<T> implements Consumer {
    public static final ThrowableSink INSTANCE = new ThrowableSink();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
    }
}
