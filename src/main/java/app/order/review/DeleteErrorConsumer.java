package app.order.review;

public final class DeleteErrorConsumer implements i0.a.r.b<Throwable> {
    public static final DeleteErrorConsumer INSTANCE = new DeleteErrorConsumer();

    @Override
    public void a(Throwable it) {
    }

    public DeleteErrorConsumer() {
    }
}
