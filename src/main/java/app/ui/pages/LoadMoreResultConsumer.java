package app.ui.pages;

/**
 * Consumer
 */
public final class LoadMoreResultConsumer<T> implements i0.a.r.b {

    /**
     * This consumer is stateless, so a single shared instance serves every subscription.
     */
    public static final LoadMoreResultConsumer instance = new LoadMoreResultConsumer();

    /**
     * The loaded value is ignored, and nothing happens on success.
     */
    @Override
    public void a(Object ignore) {

    }
}
