package app.ui.pages;

/**
 * Consumer
 */
public final class RefreshResultConsumer<T> implements i0.a.r.b {

    public static final RefreshResultConsumer instance = new RefreshResultConsumer();

    /**
     * The refreshed value is ignored, and nothing happens on success.
     */
    @Override
    public void a(Object ignore) {

    }
}
