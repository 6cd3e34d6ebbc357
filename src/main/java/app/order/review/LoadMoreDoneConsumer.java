/*
 * Ignores the load-more result; the layout's indicator is finished separately by LoadMoreFinisher
 * in doFinally.
 */
package app.order.review;

public final class LoadMoreDoneConsumer implements io.reactivex.functions.Consumer<Boolean> {
    public static final LoadMoreDoneConsumer INSTANCE = new LoadMoreDoneConsumer();

    @Override
    public void accept(Boolean it) {
    }

    public LoadMoreDoneConsumer() {
    }
}
