/*
 * Opens an order's detail as a given user, selects a tab and waits for data from the test server.
 * The flow chart tab must show a landscape bitmap, and the operation log tab must list the order's
 * three entries with the step, performer and remark of the last one.
 */
package app.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.chrisbanes.photoview.PhotoView;
import java.util.ArrayList;
import java.util.List;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.OrderDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Detail;
import testsupport.TestServer;

/** The order detail's flow chart and operation log tabs. */
@RunWith(RobolectricTestRunner.class)
public class FlowTabsTest {
    /** The texts of the view and its descendants, in layout order. */
    static List<String> texts(View view) {
        // Depth-first, each view's own text before the texts of its children.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void flowChartShowsTheOrdersChart() {
        // Opens order ZS2025011's detail as surveyor and switches to the tab named by the flow
        // chart string.
        OrderDetailActivity activity = Detail.open("surveyor", "ZS2025011");
        PhotoView chart = Detail.select(activity, R.string.order_detail_tab_flow_chart).findViewById(R.id.chart);
        // The chart image arrives asynchronously; until it does, the drawable is not a
        // BitmapDrawable.
        TestServer.await(() -> chart.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) chart.getDrawable()).getBitmap();
        // A chart wider than tall is what the test takes as the order's chart.
        assertTrue(bitmap.getWidth() > bitmap.getHeight());
    }

    @Test
    public void logListsTheOrdersHistory() {
        OrderDetailActivity activity = Detail.open("surveyor2", "ZS2025003");
        RecyclerView list = Detail.select(activity, R.string.order_detail_tab_operation_log).findViewById(R.id.list);
        // Waits for the three log entries the server returns for this order.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000 by 4000 layout is tall enough for
        // all three rows to get views.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(3, list.getChildCount());
        // The last row must hold the step, performer and remark texts; the list's toString is the
        // failure message.
        List<String> last = texts(list.getChildAt(2));
        assertTrue(last.toString(), last.containsAll(List.of("房屋拍照", "执行人：张伟", "备注：已完成")));
    }
}
