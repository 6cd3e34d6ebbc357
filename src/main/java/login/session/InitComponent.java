package login.session;

import android.content.Context;

/**
 * init and start each run their hook at most once per instance. The two flags are independent of
 * each other.
 */
public abstract class InitComponent {

    public boolean initialized;

    public abstract void onInit(Context context);

    public final void init(Context context) {
        if (!initialized) {
            // The flag is set before the hook, so a nested init call from onInit returns at once.
            initialized = true;
            onInit(context);
        }
    }

    public boolean started;

    public abstract void onStart();

    public final void start() {
        if (!started) {
            started = true;
            onStart();
        }
    }
}
