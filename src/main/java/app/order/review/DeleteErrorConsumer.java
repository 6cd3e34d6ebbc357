/*
 * Discards any error from the cache-clearing Single, so a failed delete is silently ignored.
 */
package app.order.review;

public final class DeleteErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final DeleteErrorConsumer INSTANCE = new DeleteErrorConsumer();

    @Override
    public void accept(Throwable it) {
    }

    public DeleteErrorConsumer() {
    }
}
