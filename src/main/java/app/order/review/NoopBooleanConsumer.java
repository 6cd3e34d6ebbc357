/*
 * Accepts a Boolean and does nothing, for observers whose success value needs no handling.
 */
package app.order.review;

public final class NoopBooleanConsumer implements io.reactivex.functions.Consumer<Boolean> {
    public static final NoopBooleanConsumer INSTANCE = new NoopBooleanConsumer();

    @Override
    public void accept(Boolean it) {
    }

    public NoopBooleanConsumer() {
    }
}
