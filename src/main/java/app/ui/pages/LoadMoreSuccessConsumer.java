/*
 * Success callback used on refresh; it casts the result to Boolean and does nothing with it.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

public final class LoadMoreSuccessConsumer<T> implements Consumer {

    public static final LoadMoreSuccessConsumer INSTANCE = new LoadMoreSuccessConsumer();

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
    }
}
