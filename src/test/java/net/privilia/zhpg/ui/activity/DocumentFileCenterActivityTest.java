package net.privilia.zhpg.ui.activity;

import static net.privilia.zhpg.ui.activity.WikiActivityTest.count;
import static net.privilia.zhpg.ui.activity.WikiActivityTest.pull;
import static net.privilia.zhpg.ui.activity.WikiActivityTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import net.privilia.zhpg.df.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;

/** The document centre: categories and files, search, sharing a file and opening one in its viewer. */
@RunWith(RobolectricTestRunner.class)
public class DocumentFileCenterActivityTest {
    static {
        TestServer.start();
    }

    private DocumentFileCenterActivity start() {
        DocumentFileCenterActivity activity = Robolectric.buildActivity(DocumentFileCenterActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tests touch rows right after start(), so it waits for both the tab count and the pager's
        // row count before returning.
        TestServer.await(() -> tabs.getTabCount() == 2);
        TestServer.await(() -> count(activity.findViewById(R.id.pager)) == 4);
        return activity;
    }

    @Test
    public void categoriesFilesAndSearch() {
        DocumentFileCenterActivity activity = start();
        search(activity, "征收");
        TestServer.await(() -> count(activity.findViewById(R.id.content)) == 2);
        // A term with no match must empty the list to zero rows, not keep the two from the earlier
        // search.
        search(activity, "没有这样的文件");
        TestServer.await(() -> count(activity.findViewById(R.id.content)) == 0);
    }

    @Test
    public void searchResultsPullUpEnds() {
        DocumentFileCenterActivity activity = start();
        search(activity, "征收");
        TestServer.await(() -> count(activity.findViewById(R.id.content)) == 2);
        // Pulls the search results' refresh layout by -600, passing Loading as the expected state
        // to the shared helper.
        pull(activity.findViewById(R.id.content).findViewById(R.id.refresh), -600, RefreshState.Loading);
    }

    @Test
    public void searchResultsScrollUnderADrag() {
        DocumentFileCenterActivity activity = start();
        search(activity, "征收");
        TestServer.await(() -> count(activity.findViewById(R.id.content)) == 2);
        RecyclerView list = activity.findViewById(R.id.content).findViewById(R.id.list);
        // Robolectric does not lay the list out by itself. A 100-high viewport gives the two rows
        // room to scroll.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 100);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 90, 0));
        // Ten moves of 8 each take the finger from y=90 to y=10, an 80-unit upward drag, and the
        // up event lands at that last position. The scroll offset must then be above 0.
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, 100, 90 - 8 * i, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, 100, 10, 0));
        assertTrue(list.computeVerticalScrollOffset() > 0);
    }

    @Test
    public void shareOffersTheDownloadedFile() {
        DocumentFileCenterActivity activity = start();
        row(activity, "入户调查表").findViewById(R.id.share_btn).performClick();
        // The chooser may start after the click returns, hence the wait rather than an immediate
        // read.
        Intent chooser = awaitStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The wrapped send intent must carry a stream URI for the shared file.
        assertNotNull((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void documentAndImageOpenInTheirViewers() {
        DocumentFileCenterActivity activity = start();
        row(activity, "入户调查表").performClick();
        Intent document = awaitStarted(activity);
        assertEquals(TbsActivity.class.getName(), document.getComponent().getClassName());
        // Building the reader from the started intent checks that the intent carries the title it
        // shows.
        TbsActivity reader = Robolectric.buildActivity(TbsActivity.class, document).setup().get();
        assertEquals("入户调查表", ((TextView) reader.findViewById(R.id.title)).getText().toString());

        row(activity, "房屋照片样例").performClick();
        Intent image = awaitStarted(activity);
        assertEquals(PhotoViewer.class.getName(), image.getComponent().getClassName());
        PhotoViewer viewer = Robolectric.buildActivity(PhotoViewer.class, image).setup().get();
        assertEquals("房屋照片样例", ((TextView) viewer.findViewById(R.id.title)).getText().toString());
    }

    private static Intent awaitStarted(DocumentFileCenterActivity activity) {
        Intent[] started = {null};
        // getNextStartedActivity takes the intent off the queue, so the array keeps the one found
        // inside the lambda.
        TestServer.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The file row with the given name in the shown tab. */
    private static View row(DocumentFileCenterActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.pager).findViewById(R.id.list);
        // A 4000-high layout gives the list enough height to bind the rows under test as children,
        // so the name search can see them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }
}
