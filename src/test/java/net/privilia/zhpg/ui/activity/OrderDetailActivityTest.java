/*
 * Checks the order detail screen's tabs and its two map buttons. The first test compares an early
 * order with a later one: the later one shows five tabs that include all three of the earlier
 * one's, and both tab selection and the collection information button move the pager. The second
 * test opens a fresh screen for each button, because each click finishes the activity, and checks
 * the result code that the button sets.
 */
package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Detail;

/** The order detail screen: tabs chosen by the order's step, and the way back to the map. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    /**
     * Reads the tab titles in display order, so that the tab sets of two orders can be compared as
     * lists.
     */
    private static List<String> tabs(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    @Test
    public void tabsFollowTheOrdersStep() {
        OrderDetailActivity early = Detail.open("surveyor", "ZS2025001");
        // The top bar title shows a code that differs from the order number passed to Detail.open.
        assertEquals("DF-01-001", ((TextView) early.findViewById(R.id.top_bar).findViewById(R.id.title)).getText().toString());
        List<String> first = tabs(early);
        OrderDetailActivity full = Detail.open("surveyor", "ZS2025011");
        List<String> last = tabs(full);
        assertEquals(3, first.size());
        assertEquals(5, last.size());
        assertTrue(last.containsAll(first));

        // A tab shows its page; the collection information button goes back to the first.
        ViewPager pager = full.findViewById(R.id.pager);
        ((TabLayout) full.findViewById(R.id.tabs)).getTabAt(4).select();
        // Index 4 is the fifth and last tab, which only the later order has.
        assertEquals(4, pager.getCurrentItem());
        full.findViewById(R.id.collection_info).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void mapButtonsReturnTheirCodes() {
        // Each row pairs a button id with the result code the screen must return when that button
        // is tapped.
        int[][] cases = {{R.id.house_list, 10020}, {R.id.show_map, 10021}};
        for (int[] c : cases) {
            // A new screen is opened for each case because the click finishes the previous one.
            OrderDetailActivity activity = Detail.open("surveyor", "ZS2025002");
            activity.findViewById(c[0]).performClick();
            assertTrue(activity.isFinishing());
            assertEquals(c[1], shadowOf(activity).getResultCode());
        }
    }
}
