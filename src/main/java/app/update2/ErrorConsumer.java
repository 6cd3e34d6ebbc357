package app.update2;

import i0.a.r.b;

/**
 * 忽略错误的 Consumer
 * @see ResultConsumer
 */
public final class ErrorConsumer<T> implements b {
    public static final ErrorConsumer INSTANCE;

    static {
        ErrorConsumer errorConsumer = new ErrorConsumer();
        INSTANCE = errorConsumer;
    }

    @Override
    public void accept(Object throwable) {
    }
}
