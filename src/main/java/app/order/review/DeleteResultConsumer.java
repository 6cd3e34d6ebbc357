package app.order.review;

public final class DeleteResultConsumer implements i0.a.r.b<Boolean> {
    public static final DeleteResultConsumer INSTANCE = new DeleteResultConsumer();

    @Override
    public void a(Boolean it) {
    }

    public DeleteResultConsumer() {
    }
}
