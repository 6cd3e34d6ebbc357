/*
 * Keeps the latest network state for the app while any activity is started. After init runs
 * onInit, an activity-lifecycle counter registers the shared StateCallback with the network
 * monitor when the first activity starts, and unregisters it when the last one stops.
 * StateCallback copies each reported state into currentState, state and status. The instance comes
 * from getInstance, which AppVisibilityMonitorFactory builds lazily.
 */
package login.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.common.ActivityLifecycleAdapter;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.privilia.zhpg.App;

/**
 * 前台可见性监听器
 */
public final class AppVisibilityMonitor extends InitComponent {


    public static final AppVisibilityMonitor Companion = null;
    public static final Lazy<AppVisibilityMonitor> instanceLazy;
    static {
        // Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
        // build one monitor.
        instanceLazy = LazyKt.lazy(AppVisibilityMonitorFactory.INSTANCE);
    }
    public static final Lazy<AppVisibilityMonitor> instanceHolder = instanceLazy;
    public static final AppVisibilityMonitor INSTANCE = null;

    public static final AppVisibilityMonitor getInstance() {
        return instanceLazy.getValue();
    }

    public AppVisibilityMonitor() {
    }

    /**
     * Owned by this monitor and shared by both the register and the unregister call in onInit.
     */
    public final StateCallback callback = new StateCallback(this);

    @Override
    public void onInit(Context context) {
        final Context ctx = context;
        // Resets the count so that the first onActivityStarted after registration sees 0 and
        // registers the callback.
        startCount.set(0);
        App emptyApp = App.emptyApp;
        Application application = App.instance;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter(){
            @Override
            public void onActivityStarted(
                    Activity activity) {
                // getAndIncrement returns the old count, so only the first started activity
                // registers. For example, 0 to 1 registers, while 1 to 2 does nothing.
                if (startCount.getAndIncrement() == 0) {
                    callback.register(ctx);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                 // decrementAndGet returns the new count, so only the 1 to 0 step, when the last
                 // started activity stops, unregisters.
                 if (startCount.decrementAndGet() == 0) {
                    callback.unregister(ctx);
                }
            }
        });
    }

    public final AtomicInteger startCount = new AtomicInteger(0);
    @Override
    public void onStart() {

    }

    /**
     * Last state written by StateCallback, and 0 until the first report arrives.
     */
    public int currentState;

    /**
     * The same value as currentState, under the names other callers read; StateCallback writes all three.
     */
    public int state;
    public int status;

    public final int getCurrentState() {
        return currentState;
    }

}
