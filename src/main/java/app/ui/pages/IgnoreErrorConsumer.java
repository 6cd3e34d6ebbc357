package app.ui.pages;

import io.reactivex.functions.Consumer;

/**
 * Takes a Throwable and does nothing; failures routed here cause no handling.
 */
public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
