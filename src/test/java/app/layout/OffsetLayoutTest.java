/*
 * Measures and lays out an OffsetLayout holding one child, then checks the child's bounds and the
 * layout's own size.
 */
package app.layout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A child goes at its offset, and the layout is as large as the furthest child edge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not in the build yet
public class OffsetLayoutTest {
    @Test
    public void childIsPlacedAtItsOffset() {
        OffsetLayout layout = new OffsetLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        // Read through the asserted bounds, these params are width 40, height 20, left 10 and top
        // 5: the child spans 10 to 50 across and 5 to 25 down.
        layout.addView(child, new OffsetLayout.OffsetLayoutParams(40, 20, 10, 5));

        int spec = MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST);
        // AT_MOST 500 leaves room, so the layout takes the furthest child edges exactly: 10 + 40 =
        // 50 wide and 5 + 20 = 25 high.
        layout.measure(spec, spec);
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        assertEquals(50, layout.getMeasuredWidth());
        assertEquals(25, layout.getMeasuredHeight());
        assertEquals(10, child.getLeft());
        assertEquals(5, child.getTop());
        assertEquals(50, child.getRight());
        assertEquals(25, child.getBottom());
    }
}
