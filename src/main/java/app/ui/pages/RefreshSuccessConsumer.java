/*
 * Success callback used on load-more; it casts the result to Boolean and does nothing with it.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

public final class RefreshSuccessConsumer<T> implements Consumer {

    public static final RefreshSuccessConsumer INSTANCE = new RefreshSuccessConsumer();

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
    }
}
