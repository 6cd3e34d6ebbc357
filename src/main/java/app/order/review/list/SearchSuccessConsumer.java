/*
 * The success callback for a submitted search. It ignores the Boolean result entirely.
 */
package app.order.review.list;

import io.reactivex.functions.Consumer;

public final class SearchSuccessConsumer<T> implements Consumer<Boolean> {
    public static final SearchSuccessConsumer INSTANCE = new SearchSuccessConsumer();

    @Override
    public void accept(Boolean t) {
    }
}
