/*
 * Runs doExecute at most once per instance. Unless skipNetworkCheck is set, it runs only while
 * AppVisibilityMonitor's current state is not 2. Otherwise a short disconnected-network toast is
 * shown and executed stays false, so a later call can try again. While deferred is true, only
 * execute(true) can run it.
 */
package app.common;

import android.widget.Toast;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;

import login.session.AppVisibilityMonitor;

/**
 * 执行网络操作
 */
public abstract class NetworkTask {
    public final boolean skipNetworkCheck;
    /**
     * Set before doExecute, so a call made from inside doExecute does not run it again.
     */
    public boolean executed;
    public boolean deferred;

    public NetworkTask(boolean skipNetworkCheck, int mask) {
        // Bit 1 of mask forces the flag to false whatever was passed; for example (true, 1) gives
        // false.
        this.skipNetworkCheck = (mask & 1) != 0 ? false : skipNetworkCheck;
    }

    public NetworkTask() {
        this(false, 1);
    }

    public NetworkTask(boolean skipNetworkCheck) {
        this.skipNetworkCheck = skipNetworkCheck;
    }

    public abstract void doExecute();

    public final void execute(boolean force) {
        if (!executed) {
            if ((!deferred) || force) {
                if (skipNetworkCheck
                        || (AppVisibilityMonitor.getInstance().getCurrentState() != 2)) {
                    executed = true;
                    doExecute();
                } else {
                    String message = App.instance.getString(R.string.network_error_disconnected);
                    Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public final void execute() {
        execute(false);
    }

    public final void loadData() {
        execute(false);
    }

    public static void execute(NetworkTask d, boolean force, int a, Object obj) {
        execute$default(d, force, a, obj);
    }

    public static void executeDefault(NetworkTask d, boolean force, int a, Object obj) {
        execute$default(d, force, a, obj);
    }

    public static void executeDefault$default(NetworkTask d, boolean force, int a, Object obj) {
        execute$default(d, force, a, obj);
    }

    public static void execute$default(NetworkTask d, boolean force, int a, Object obj) {
        // Bit 1 of a resets force to false; for example a = 1 always ends in execute(false).
        if ((a & 1) != 0) {
            force = false;
        }
        d.execute(force);
    }
}
