/*
 * A Function0 singleton that the Kotlin lazy in ForegroundTracker calls to construct the shared
 * instance.
 */
package login.session;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForegroundTrackerFactory extends Lambda<ForegroundTracker> implements Function0<ForegroundTracker> {
    public static final ForegroundTrackerFactory INSTANCE = new ForegroundTrackerFactory();

    @Override // kotlin.jvm.functions.Function0
    public ForegroundTracker invoke() {
        return new ForegroundTracker();
    }

    public ForegroundTrackerFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
