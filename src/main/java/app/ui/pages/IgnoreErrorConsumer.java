package app.ui.pages;

import io.reactivex.functions.Consumer;

/**
 * Takes a Throwable and does nothing; failures routed here cause no handling.
 * A stateless error handler, so one shared instance serves every subscriber.
 */
public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    // Errors are ignored.
    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
