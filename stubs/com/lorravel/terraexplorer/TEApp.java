// Stand-in for the 3D engine SDK's TEApp, which no registry serves: the Application base of the
// app, with only the members the app calls.
package com.lorravel.terraexplorer;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import java.lang.ref.WeakReference;

public class TEApp extends Application {

    private static TEApp instance;
    private static WeakReference<Activity> mainActivity = new WeakReference<>(null);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * True when the running app was built debuggable.
     */
    public static boolean isDebug() {
        TEApp app = instance;
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The activity that shows the map; the engine keeps it weakly.
     */
    public static void setMainActivityContext(Activity activity) {
        mainActivity = new WeakReference<>(activity);
    }
}
