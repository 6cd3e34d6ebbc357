/*
 * checkThen uses this as the success handler, so the stored function runs on the thread that
 * delivers the value, which there is the main thread.
 */
package app.update2;

import io.reactivex.functions.Consumer;

/**
 * 收到结果后执行回调，结果值本身不使用
 */
public final class ResultConsumer<T> implements Consumer {
    public final kotlin.jvm.functions.Function0 callback;

    public ResultConsumer(kotlin.jvm.functions.Function0 callback){
        this.callback = callback;
    }

    @Override
    public void accept(Object result) {
        callback.invoke();
    }
}
