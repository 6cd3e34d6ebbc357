package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;
import stubserver.StubServer;

/**
 * Starts the server stand-in once per test JVM on a free loopback port and points the app's host settings
 * at it. System properties outlive Robolectric's sandboxes, so every sandbox sees the same server.
 */
public final class TestServer {
    private TestServer() {}

    /** Starts the stand-in if this JVM has none yet; returns its base URL. */
    public static synchronized String start() {
        String host = System.getProperty("zhpg.app.host");
        if (host == null) {
            try {
                host = "127.0.0.1:" + StubServer.start(0).getPort();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("zhpg.app.host", host);
            System.setProperty("zhpg.protocol.host", host);
            System.setProperty("zhpg.gis.host", host);
        }
        return "http://" + host;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
