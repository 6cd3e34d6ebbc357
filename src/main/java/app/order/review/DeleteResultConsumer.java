/*
 * Discards the cache-clearing result; whether the delete succeeded is not acted on.
 */
package app.order.review;

public final class DeleteResultConsumer implements io.reactivex.functions.Consumer<Boolean> {
    public static final DeleteResultConsumer INSTANCE = new DeleteResultConsumer();

    @Override
    public void accept(Boolean it) {
    }

    public DeleteResultConsumer() {
    }
}
