package app.order.review;

public final class NoopBooleanConsumer implements i0.a.r.b<Boolean> {
    public static final NoopBooleanConsumer INSTANCE = new NoopBooleanConsumer();

    @Override
    public void a(Boolean it) {
    }

    public NoopBooleanConsumer() {
    }
}
