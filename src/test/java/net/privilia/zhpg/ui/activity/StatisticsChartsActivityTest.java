/*
 * Opens the statistics screen once and checks each of its six pages against totals taken from the
 * test server's orders. The static block starts the server when the class loads. A sticky
 * connectivity broadcast and a login are put in place before the screen is built. The test waits
 * until the pager adapter holds the server's response, then finds each page by fragment type
 * through page() and reads its text views and chart data.
 */
package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.pages.ExpropriationStatisticsFragment;
import app.ui.pages.LandUsageChartFragment;
import app.ui.pages.OrderStatisticsFragment;
import app.ui.pages.ResettlementChartFragment;
import app.ui.pages.SignedListFragment;
import app.ui.pages.SummaryFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import login.session.LoginSession;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.TestServer;

/**
 * The statistics screen against the server stand-in, whose numbers come from its 24 orders: 22 measured,
 * 18 confirmed, 6 signed; three land uses; ten work groups.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsChartsActivityTest {
    static {
        TestServer.start();
    }

    @Test
    public void eachTabShowsTheNumbersOfTheServersOrders() {
        Context app = RuntimeEnvironment.getApplication();
        // A sticky broadcast stays available to receivers registered later, so the screen can see
        // it when it starts.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A session left by another test in the run is reused; only when there is none does this
        // test log in as clerk.
        if (!LoginSession.getInstance().isLoggedIn()) {
            LoginActivityTest.login("clerk", "zhpg1234", true);
            TestServer.await(() -> LoginSession.getInstance().isLoggedIn());
        }
        StatisticsChartsActivity charts = Robolectric.buildActivity(StatisticsChartsActivity.class).setup().get();
        ViewPager pager = charts.findViewById(R.id.pager);
        // Waiting on the adapter's response field ties every check below to the server's answer
        // having arrived.
        TestServer.await(() -> ((StatisticsChartsActivity.ChartsPagerAdapter) pager.getAdapter()).response != null);
        assertEquals(6, pager.getAdapter().getCount());

        assertEquals("6", ((TextView) page(charts, SummaryFragment.class).findViewById(R.id.total_order_count)).getText().toString());
        assertTrue(((TextView) page(charts, ExpropriationStatisticsFragment.class).findViewById(R.id.measured_order_count)).getText().toString().contains("22"));
        // the rings are drawn on a scale of 100000: 22 of 24 measured, 6 of 24 signed
        View orders = page(charts, OrderStatisticsFragment.class);
        // 100000 × 22 / 24 is about 91666.67; the tolerance of 1 absorbs float rounding.
        assertEquals(100000f * 22 / 24, firstSlice((PieChart) orders.findViewById(R.id.measured)), 1f);
        // 100000 × 6 / 24 gives exactly 25000.
        assertEquals(100000f * 6 / 24, firstSlice((PieChart) orders.findViewById(R.id.signed)), 1f);
        // One pie entry per land use gives three entries.
        assertEquals(3, ((PieChart) page(charts, LandUsageChartFragment.class).findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(2, ((BarChart) page(charts, ResettlementChartFragment.class).findViewById(R.id.chart)).getData().getDataSetCount());
        RecyclerView signed = page(charts, SignedListFragment.class).findViewById(R.id.signed_list);
        // One row per work group gives ten rows.
        assertEquals(10, signed.getAdapter().getItemCount());
    }

    /** The page of the given type; the pager keeps all six pages. */
    private static View page(StatisticsChartsActivity charts, Class<? extends Fragment> type) {
        // Pages are fragments of the activity's own fragment manager; one without a view has not
        // been created yet and is passed over.
        for (Fragment f : charts.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        // A missing page fails the test with its type name instead of returning null.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Reads the Y value of the first entry in the first data set, which is the ring's first slice.
     */
    private static float firstSlice(PieChart chart) {
        return chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY();
    }
}
