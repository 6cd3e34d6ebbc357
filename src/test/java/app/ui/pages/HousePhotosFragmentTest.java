/*
 * Opens an order's house photos tab and walks its paging: a type list with counts, 20 photos per
 * page, load more for the rest, a refresh back to the first page and switching between types.
 * Helpers find the tab's fragment through the detail activity and read the photo names from its
 * adapter, skipping other item kinds.
 */
package app.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import app.leader.search.adapter.MultiTypeAdapter;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.HousePhoto;
import net.privilia.zhpg.ui.activity.OrderDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Detail;
import testsupport.TestServer;

/** The house photos tab: photo types with their counts, 20 photos a page per type, load more, refresh, switching type. */
@RunWith(RobolectricTestRunner.class)
public class HousePhotosFragmentTest {
    /** Opens the order's detail, waits for the photo types and selects the house photos tab. */
    public static HousePhotosFragment open(String user, String orderId) {
        // Opens the detail of the given order as the given user.
        OrderDetailActivity activity = Detail.open(user, orderId);
        HousePhotosFragment page = null;
        // With several matches the last one wins; with none, page stays null and the next line
        // throws a NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof HousePhotosFragment) page = (HousePhotosFragment) f;
        RecyclerView nav = page.getView().findViewById(R.id.nav);
        // The nav list gets its adapter once the photo types arrive, and only then is the tab
        // selected.
        TestServer.await(() -> nav.getAdapter() != null);
        Detail.select(activity, R.string.order_detail_tab_house_photos);
        return page;
    }

    public static List<String> photoNames(HousePhotosFragment page) {
        MultiTypeAdapter adapter = (MultiTypeAdapter) ((RecyclerView) page.getView().findViewById(R.id.photos)).getAdapter();
        List<String> names = new ArrayList<>();
        // A missing adapter gives an empty list; only HousePhoto items count, the adapter's other
        // rows are skipped.
        if (adapter != null) for (Object item : adapter.items) if (item instanceof HousePhoto) names.add(((HousePhoto) item).getName());
        return names;
    }

    @Test
    public void typesShowTheirCountsAndEachTypePagesItsPhotos() {
        HousePhotosFragment page = open("surveyor2", "ZS2025024");
        // The first type's first page holds 20 photos.
        TestServer.await(() -> photoNames(page).size() == 20);
        RecyclerView nav = page.getView().findViewById(R.id.nav);
        List<String> types = new ArrayList<>();
        for (int i = 0; i < nav.getChildCount(); i++) types.add(((TextView) nav.getChildAt(i).findViewById(R.id.text)).getText().toString());
        // Each label shows its type's count in parentheses: 22, 1 and 1.
        assertEquals(Arrays.asList("房屋外观( 22 )", "房屋内部( 1 )", "附属物( 1 )"), types);
        // The first row is the photo the server lists first for this type.
        assertEquals("房屋外观24", photoNames(page).get(0));
        // load more: the 2 older photos follow; a refresh gives the newest 20 again
        ((RecyclerView) page.getView().findViewById(R.id.photos)).scrollBy(0, 100_000);
        // Load more adds the 2 photos left of the type's 22, after the first 20.
        TestServer.await(() -> photoNames(page).size() == 22);
        assertEquals("房屋外观5", photoNames(page).get(21));
        // autoRefresh must start a refresh, which reloads only the first 20.
        assertTrue(((SmartRefreshLayout) page.getView().findViewById(R.id.refresh)).autoRefresh());
        TestServer.await(() -> photoNames(page).size() == 20);
        // another type shows its own photos, and the first type's page is kept
        nav.getChildAt(1).performClick();
        // The second type holds a single photo, which replaces the first type's list.
        TestServer.await(() -> photoNames(page).equals(Arrays.asList("房屋内部2")));
        nav.getChildAt(0).performClick();
        // Switching back shows the first type's 20 photos at once, with no wait for the server.
        assertEquals(20, photoNames(page).size());
    }
}
