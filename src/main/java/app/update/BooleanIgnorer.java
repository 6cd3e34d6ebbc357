/*
 * Discards the Boolean from the cache-clearing Single started by the update check consumer.
 */
package app.update;

import io.reactivex.functions.Consumer;

public final class BooleanIgnorer<T> implements Consumer {
    public static final BooleanIgnorer INSTANCE = new BooleanIgnorer();

    @Override
    public final void accept(Object o) {
        Boolean bool = (Boolean) o;
    }
}
