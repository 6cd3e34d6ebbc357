/*
 * One shared instance is created in the static initializer; accept does nothing with the value it
 * gets, so a failed stream passed this consumer ends without any effect.
 */
package app.update2;

import io.reactivex.functions.Consumer;

/**
 * 忽略错误的 Consumer
 * @see ResultConsumer
 */
public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE;

    static {
        ErrorConsumer errorConsumer = new ErrorConsumer();
        INSTANCE = errorConsumer;
    }

    @Override
    public void accept(Object throwable) {
    }
}
