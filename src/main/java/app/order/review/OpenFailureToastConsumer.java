package app.order.review;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;

public final class OpenFailureToastConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final OpenFailureToastConsumer INSTANCE = new OpenFailureToastConsumer();

    @Override
    public void a(Throwable it) {
        App companion = App.Companion;
        App instance = App.instance;
        h0.a.a.a.a.q(instance, R.string.fail_to_open_file, instance, 0);
    }

    public OpenFailureToastConsumer() {
    }
}
