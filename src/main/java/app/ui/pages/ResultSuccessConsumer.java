/*
 * Success callback that casts the result to Boolean and does nothing with it.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

public final class ResultSuccessConsumer<T> implements Consumer {

    public static final ResultSuccessConsumer INSTANCE = new ResultSuccessConsumer();

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
    }
}
