/*
 * Shows a short toast with the fail-to-open-file string from the application instance and ignores
 * the error itself; it is the error side of the observer that moves and opens a downloaded
 * attachment.
 */
package app.order.review;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;

public final class OpenFailureToastConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final OpenFailureToastConsumer INSTANCE = new OpenFailureToastConsumer();

    @Override
    public void accept(Throwable it) {
        App instance = App.instance;
        android.widget.Toast.makeText(instance, instance.getString(R.string.fail_to_open_file), android.widget.Toast.LENGTH_SHORT).show();
    }

    public OpenFailureToastConsumer() {
    }
}
