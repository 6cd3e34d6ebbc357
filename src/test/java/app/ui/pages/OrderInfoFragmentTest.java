/*
 * Drives an order detail's collection information tab under Robolectric. The detail's button opens
 * a drawer that lists the forms, and tapping a row closes the drawer and resumes that form's page.
 * Each page's visible texts and table cells are flattened into one '|'-joined string and checked
 * against what the server replies. No frames are drawn, so settle steps the drawer's scroll and
 * the main looper by hand after every open or close. The number of forms listed differs by order,
 * and the locate button on a form ends the detail with a result code and the order for the map.
 */
package app.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.form.IForm;
import com.bin.david.form.data.table.FormTableData;
import java.time.Duration;
import java.util.Arrays;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.ui.activity.OrderDetailActivity;
import net.privilia.zhpg.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import testsupport.Detail;
import testsupport.TestServer;

/** The collection information tab: its drawer of forms, each form filled from the server, and locating from a form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // tall enough for the drawer to list every form
public class OrderInfoFragmentTest {
    /** Lets the drawer slide to its end (nothing draws frames here). */
    private static void settle(DrawerLayout drawer) {
        // Forty passes of 20 ms give the drawer up to 800 ms of looper time, and computeScroll
        // advances its slide on each pass; without this loop the drawer would stay mid-slide and
        // the isDrawerOpen checks would fail.
        for (int i = 0; i < 40; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static OrderInfoFragment info(OrderDetailActivity activity) {
        // Takes the activity's first fragment as the info tab, so the tab must be the first
        // fragment added.
        return (OrderInfoFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Opens the forms' drawer with the detail's button and returns the list of form names. */
    private static RecyclerView openForms(OrderDetailActivity activity) {
        DrawerLayout drawer = info(activity).getView().findViewById(R.id.drawer_layout);
        // The drawer is opened through the activity's button rather than directly, so the tab's
        // wiring to that button is exercised too.
        activity.findViewById(R.id.collection_info).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        return drawer.findViewById(R.id.nav);
    }

    /** Taps the form name at row (unless its page shows already) and returns the page shown; its reply may still come. */
    private static Fragment showForm(OrderDetailActivity activity, int row) {
        OrderInfoFragment info = info(activity);
        DrawerLayout drawer = info.getView().findViewById(R.id.drawer_layout);
        // When the pager already shows this row, the drawer is never opened, so the closed-drawer
        // check below still holds.
        if (((ViewPager) info.getView().findViewById(R.id.pager)).getCurrentItem() != row) {
            openForms(activity).findViewHolderForAdapterPosition(row).itemView.performClick();
            settle(drawer);
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Runs pending fragment transactions so the chosen page is resumed before the search
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first child page found resumed, after waiting until its view turns visible,
        // since a page can stay hidden until its reply arrives.
        for (Fragment page : info.getChildFragmentManager().getFragments()) {
            if (page.isResumed()) {
                TestServer.await(() -> page.getView().getVisibility() == View.VISIBLE);
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** What a page shows: the visible texts and the visible tables' cells. */
    private static String text(View v) {
        StringBuilder out = new StringBuilder();
        // An invisible view adds nothing for itself or its children, so hidden texts never count
        // as shown.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        // A table holding cells "a" and "b" yields "a|b|", so expected values are written between
        // separators (e.g. "|231.39|") to match whole cells only.
        if (v instanceof SmartTable && ((SmartTable<?>) v).getTableData() instanceof FormTableData) {
            FormTableData<IForm> data = (FormTableData<IForm>) ((SmartTable<?>) v).getTableData();
            for (IForm[] cells : data.getData()) for (IForm cell : cells) out.append(data.format(cell)).append('|');
        }
        // Depth first: a parent's own text comes before its children's.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(text(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    private static String navTitles(OrderDetailActivity activity) {
        // Each row title of the drawer's list ends with '|', so four forms give four separators.
        return text(openForms(activity));
    }

    @Test
    public void formsFollowTheStepAndShowTheOrder() {
        assertEquals("土地权属调查表|实地调查表|住户调查表|房产信息表|", navTitles(Detail.open("surveyor", "ZS2025004")));
        OrderDetailActivity activity = Detail.open("surveyor", "ZS2025011");
        // This order lists seven forms against the four of the first one.
        assertEquals("土地权属调查表|实地调查表|住户调查表|房产信息表|评估表|选房表|补偿表|", navTitles(activity));
        // row (the first shows already: tapped last), page class, texts it shows, a text it must not show
        Object[][] cases = {
                {1, FieldSurveyFragment.class, new String[]{"房产证号：东房权证字第20190011号", "东方市八所镇北黎村"}, "null"},
                {2, ResidentSurveyFragment.class, new String[]{"工作组：第一工作组", "户主：李成才", "|姓名|与户主关系|", "|231.39|"}, "null"},
                {3, PropertyInfoPage.class, new String[]{"|砖混|255.73|204.58|0|51.15|", "|围墙|米|20|"}, "null"},
                {4, CompensationPage.class, new String[]{"|评估表|", "|383595.00|", "|655421.00|"}, "应付金额"},
                {5, HouseChoiceFragment.class, new String[]{"受益人：李成才", "已选面积：180㎡"}, "null"},
                {6, CompensationPage.class, new String[]{"|补偿表|", "扣减合计：736512.0元", "|应付金额|655421.0|"}, "评估表"},
                {0, LandOwnershipSurveyFragment.class, new String[]{"权利人：李成才", "土地证号：DF-TD-2025-011"}, "null"},
        };
        // Each case taps a row, checks the page class, waits for every expected text, then asserts
        // with the whole shown string in the message; the fourth entry must be absent, and the two
        // cases that share CompensationPage each forbid a heading the other one shows.
        for (Object[] c : cases) {
            Fragment page = showForm(activity, (Integer) c[0]);
            assertEquals(c[1], page.getClass());
            // The method reference sits inside the lambda, so text is computed again on every poll
            // until all expected strings appear.
            TestServer.await(() -> Arrays.stream((String[]) c[2]).allMatch(text(page.getView())::contains));
            String shown = text(page.getView());
            for (String s : (String[]) c[2]) assertTrue(c[0] + ": " + s + " in " + shown, shown.contains(s));
            assertFalse(c[0] + ": " + c[3] + " in " + shown, shown.contains((String) c[3]));
        }
    }

    @Test
    public void locateReturnsToTheMapWithTheOrder() {
        // row, its notice, the code the map gets
        int[][] cases = {{0, R.string.map_fly_to_location_notification, 10023}, {1, R.string.map_fly_to_house_notification, 10022}};
        // A fresh detail is opened per case because locating finishes the activity; row 0 must
        // hand back 10023 with the location notice, row 1 10022 with the house notice.
        for (int[] c : cases) {
            OrderDetailActivity activity = Detail.open("surveyor", "ZS2025011");
            View locate = showForm(activity, c[0]).getView().findViewById(R.id.location);
            // The locate button gets its listener only once the form's data has arrived, so
            // clicking earlier would do nothing.
            TestServer.await(locate::hasOnClickListeners);
            locate.performClick();
            assertEquals(activity.getString(c[1]), ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
            assertEquals(c[2], shadowOf(activity).getResultCode());
            // The map receives the whole order as a parcel under RESULT_KEY_MAP_ORDER, checked
            // here by its id.
            CollectionOrder order = shadowOf(activity).getResultIntent().getParcelableExtra("RESULT_KEY_MAP_ORDER");
            assertEquals("ZS2025011", order.getId());
        }
    }
}
