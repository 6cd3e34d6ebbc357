package app.ui.pages;

import i0.a.r.b;

/**
 * Takes a Throwable and does nothing; failures routed here cause no handling.
 */
public final class IgnoreErrorConsumer<T> implements b {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void a(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
