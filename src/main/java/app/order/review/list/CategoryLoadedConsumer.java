/*
 * The success callback for the category load. It does nothing with the Boolean.
 */
package app.order.review.list;

import io.reactivex.functions.Consumer;

public final class CategoryLoadedConsumer<T> implements Consumer<Boolean> {
    public static final CategoryLoadedConsumer INSTANCE = new CategoryLoadedConsumer();

    @Override
    public void accept(Boolean t) {
    }
}
