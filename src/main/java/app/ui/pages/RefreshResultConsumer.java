/*
 * Result consumer for refresh that does nothing; the shared instance is handed to the home list's
 * observer.
 */
package app.ui.pages;

import io.reactivex.functions.Consumer;

/**
 * Consumer
 */
public final class RefreshResultConsumer<T> implements Consumer {

    public static final RefreshResultConsumer instance = new RefreshResultConsumer();

    @Override
    public void accept(Object ignore) {

    }
}
