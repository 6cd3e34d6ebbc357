/*
 * Swallows errors from the cache-clearing Single, so a failed clear is neither reported nor fatal.
 */
package app.update;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorer<T> implements Consumer {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
    }
}
