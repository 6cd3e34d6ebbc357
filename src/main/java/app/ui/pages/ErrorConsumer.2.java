package app.ui.pages;

import io.reactivex.functions.Consumer;

/**
 * A stateless error handler, so one shared instance serves every subscriber.
 */
public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    public ErrorConsumer() {
    }

    // Errors are ignored.
    @Override
    public void accept(Object o) {
    }
}
