/*
 * Ignores the refresh result; RefreshFinisher in doFinally ends the indicator either way.
 */
package app.order.review;

public final class RefreshDoneConsumer implements io.reactivex.functions.Consumer<Boolean> {
    public static final RefreshDoneConsumer INSTANCE = new RefreshDoneConsumer();

    @Override
    public void accept(Boolean it) {
    }

    public RefreshDoneConsumer() {
    }
}
