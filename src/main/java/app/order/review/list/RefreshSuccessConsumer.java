/*
 * The success callback for pull-to-refresh loading. It ignores the result entirely.
 */
package app.order.review.list;

import io.reactivex.functions.Consumer;

public final class RefreshSuccessConsumer<T> implements Consumer<Boolean> {
    public static final RefreshSuccessConsumer INSTANCE = new RefreshSuccessConsumer();

    @Override
    public void accept(Boolean t) {
    }
}
