/*
 * Runs ProjectOpener as the source of a Single against a local test server and checks ISGWorld's
 * project afterwards. A URL that answers opens the project with its layers; one that answers 404
 * fails the Single and leaves the open project as it was.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.common.error.ServerException;
import com.lorravel.teapi.ISGWorld;
import io.reactivex.Single;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.TestServer;

/** The map's project: its .fly URL is checked on the server stand-in, then opened in the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not in the build yet
public class ProjectOpenerTest {
    /**
     * Base URL of the test server, set once before both tests.
     */
    private static String base;

    @BeforeClass
    public static void startServer() {
        base = TestServer.start();
    }

    @Test
    public void theProjectThatAnswersIsOpenedWithItsLayers() {
        ISGWorld world = ISGWorld.getInstance();
        // blockingGet waits until the Single emits, which must be true.
        assertTrue(Single.create(new ProjectOpener<>(base + "/dfpg2.fly")).blockingGet());
        assertEquals(base + "/dfpg2.fly", world.getProject().url);
        // A non-empty FindItem result is taken as the layer being present in the project tree.
        assertNotEquals("", world.getProjectTree().FindItem("滨海新区\\TDOM"));
        assertNotEquals("", world.getProjectTree().FindItem("滨海新区\\东方市棚改"));
    }

    @Test
    public void aProjectUrlThatDoesNotAnswer200IsNotOpened() {
        // The project URL before the call, whichever test ran first, is what must remain.
        String opened = ISGWorld.getInstance().getProject().url;
        // The Single must fail within ten seconds with a ServerException whose code is 404.
        Single.create(new ProjectOpener<>(base + "/missing.fly")).test().awaitDone(10, TimeUnit.SECONDS)
                .assertError(e -> e instanceof ServerException && "404".equals(((ServerException) e).code));
        assertEquals(opened, ISGWorld.getInstance().getProject().url);
    }
}
