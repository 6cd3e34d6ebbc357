package app.order.review;

public final class LoadMoreDoneConsumer implements i0.a.r.b<Boolean> {
    public static final LoadMoreDoneConsumer INSTANCE = new LoadMoreDoneConsumer();

    /**
     * The result is ignored; only errors are reported, by LoadMoreErrorConsumer.
     */
    @Override
    public void a(Boolean it) {
    }

    public LoadMoreDoneConsumer() {
    }
}
