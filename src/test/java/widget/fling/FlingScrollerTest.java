package widget.fling;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A fling at speed 4000 lasts about 1.5 s and runs about 2388 px, split along its direction and clamped to the bounds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not in the build yet
public class FlingScrollerTest {
    @Test
    public void flingRunsItsDistanceAlongItsDirectionWithinBounds() {
        FlingScroller scroller = new FlingScroller(RuntimeEnvironment.getApplication());
        scroller.fling(100, 100, 2400, 3200, 0, 5000, 0, 1500);

        assertEquals(1492, scroller.duration);
        assertEquals(100 + 1433, scroller.finalX); // 0.6 of 2388
        assertEquals(1500, scroller.finalY); // 100 + 0.8 of 2388 = 2010, past maxY
    }
}
