/*
 * Singleton RxJava Consumer whose accept discards whatever value it receives; the type parameter T
 * is not used.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer<T> implements Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    public LogErrorConsumer() {
    }

    // Errors are ignored.
    @Override
    public void accept(Object o) {
    }
}
