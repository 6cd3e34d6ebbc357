/*
 * Checks RefreshFinisher, a Runnable built from a SmartRefreshLayout and a flag, on a bare layout
 * with a single child view. Running it while no refresh is in progress leaves the state at None.
 * Running it during a refresh returns the state to None, so a second autoRefresh starts and is
 * counted.
 */
package refresh.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The finisher ends a refresh in progress, so that the next pull refreshes again; it leaves other states alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshFinisherTest {
    @Test
    public void endsARunningRefreshOnly() {
        SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        // The layout is given a content child before any refresh is started.
        layout.addView(new FrameLayout(RuntimeEnvironment.getApplication()));
        // The one-element array lets the listener lambda count refreshes.
        int[] refreshes = {0};
        layout.setOnRefreshListener(l -> refreshes[0]++);

        // With no refresh running, the run must leave the state at None.
        new RefreshFinisher(layout, false).run();
        assertEquals(RefreshState.None, layout.mState);

        assertTrue(layout.autoRefresh());
        assertEquals(RefreshState.Refreshing, layout.mState);
        new RefreshFinisher(layout, true).run();
        assertEquals(RefreshState.None, layout.mState);
        assertTrue(layout.autoRefresh());
        // Two refreshes were counted, so the finisher let the second autoRefresh go through.
        assertEquals(2, refreshes[0]);
    }
}
