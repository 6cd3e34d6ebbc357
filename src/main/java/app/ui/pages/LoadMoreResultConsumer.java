/*
 * Result consumer for load-more that does nothing; the shared instance is handed to the home
 * list's observer.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

/**
 * Consumer
 */
public final class LoadMoreResultConsumer<T> implements Consumer {

    public static final LoadMoreResultConsumer instance = new LoadMoreResultConsumer();

    @Override
    public void accept(Object ignore) {

    }
}
