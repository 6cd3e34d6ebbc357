package app.order.review;

public final class RefreshDoneConsumer implements i0.a.r.b<Boolean> {
    public static final RefreshDoneConsumer INSTANCE = new RefreshDoneConsumer();

    /**
     * The result is ignored; only errors are reported, by RefreshErrorConsumer.
     */
    @Override
    public void a(Boolean it) {
    }

    public RefreshDoneConsumer() {
    }
}
