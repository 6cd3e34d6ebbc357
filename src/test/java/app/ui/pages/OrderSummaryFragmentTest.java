/*
 * Hosts the summary sheet in a bare FragmentActivity and hands it two summaries parsed from JSON.
 * The test checks that the first summary's field code, house area and owner show, and that the
 * second then replaces them.
 */
package app.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.OrderSummary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The map's summary sheet: a summary handed to it fills the sheet, and the next one replaces it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not in the build yet
public class OrderSummaryFragmentTest {

    /**
     * Builds an OrderSummary with Gson from JSON, with the field code under personData.xcbh and
     * the owner under personInfo.name; the house area is always "107.15".
     */
    private static OrderSummary summary(String fieldCode, String owner) {
        return new Gson().fromJson("{\"personData\": {\"xcbh\": \"" + fieldCode + "\", \"flag1\": 3, \"houseArea\": \"107.15\"},"
                + " \"personInfo\": {\"name\": \"" + owner + "\", \"phone\": \"13800000001\"}}", OrderSummary.class);
    }

    @Test
    public void theSheetShowsTheSummaryItIsGiven() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OrderSummaryFragment sheet = new OrderSummaryFragment();
        // commitNow creates the sheet's views at once, so setOrderSummary below has views to fill.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();

        sheet.setOrderSummary(summary("DF-01-001", "王一"));
        // Idling lets any update the sheet posted to the main looper run before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("DF-01-001", ((TextView) sheet.findCachedView(R.id.field_code)).getText().toString());
        assertEquals("107.15", ((TextView) sheet.findCachedView(R.id.house_area_info)).getText().toString());
        // A summary that carries personInfo is expected to make the owner block visible.
        assertEquals(View.VISIBLE, sheet.findCachedView(R.id.owner_layout).getVisibility());
        assertTrue(((TextView) sheet.findCachedView(R.id.name)).getText().toString().contains("王一"));

        // No idle here, so the second summary must reach the views of a sheet already shown
        // without waiting for the looper.
        sheet.setOrderSummary(summary("DF-02-001", "李二"));
        assertEquals("DF-02-001", ((TextView) sheet.findCachedView(R.id.field_code)).getText().toString());
        assertTrue(((TextView) sheet.findCachedView(R.id.name)).getText().toString().contains("李二"));
    }
}
