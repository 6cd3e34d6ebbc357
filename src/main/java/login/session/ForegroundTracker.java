/*
 * Answers whether the app has any started activity. The constructor registers lifecycle callbacks
 * that count starts up and stops down, and isInForeground compares that count with zero;
 * isForeground runs the same check. The instance is built lazily, so counting begins at the first
 * getInstance call.
 */
package login.session;

import android.app.Activity;
import android.app.Application;

import app.common.ActivityLifecycleAdapter;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.privilia.zhpg.App;

public final class ForegroundTracker {
    public static final ForegroundTracker Companion = null;
    public static final Lazy<ForegroundTracker> instanceLazy;
    static {
        instanceLazy = LazyKt.lazy(ForegroundTrackerFactory.INSTANCE);
    }

    public static final ForegroundTracker getInstance() {
        return instanceLazy.getValue();
    }

    public ForegroundTracker() {
        Application application = App.instance;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities.getAndIncrement();
            }
            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities.decrementAndGet();
            }
        });
    }

    /**
     * Written only from the lifecycle callbacks and read by isInForeground.
     */
    public final AtomicInteger startedActivities = new AtomicInteger(0);

    /**
     * 前台判断
     */
    public final boolean isInForeground() {
        // Any count above zero means foreground. For example, two starts and one stop leave 1,
        // which gives true.
        return startedActivities.get() > 0;
    }

    public final boolean isForeground() {
        return isInForeground();
    }
}
