/*
 * A Function0 singleton whose invoke builds a new AppVisibilityMonitor; the lazy in
 * AppVisibilityMonitor calls it to create the shared instance.
 */
package login.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppVisibilityMonitorFactory extends Lambda<AppVisibilityMonitor> implements Function0<AppVisibilityMonitor> {
    public static final AppVisibilityMonitorFactory INSTANCE = new AppVisibilityMonitorFactory();

    @Override // kotlin.jvm.functions.Function0
    public AppVisibilityMonitor invoke() {
        return new AppVisibilityMonitor();
    }

    public AppVisibilityMonitorFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
