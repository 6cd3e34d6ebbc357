package app.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorravel.teapi.ICreator;
import com.lorravel.teapi.ISGWorld;
import com.lorravel.teapi.ITerrainPolygon;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialog.SearchFieldCodeFragment;
import app.leader.search.adapter.MultiTypeAdapter;
import app.model.form.ClientCollectionOrder;
import login.session.LoginSession;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.ui.activity.LoginActivityTest;
import net.privilia.zhpg.ui.activity.MainActivity;
import net.privilia.zhpg.ui.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import testsupport.TestServer;

/**
 * The order map against the server and engine stand-ins: a surveyor's map and drawer, flying
 * between orders and the summary sheet; a leader's order search, its paging and the field-code
 * picker. Both use the engine, so they stay in this one class (one native library per JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderMapFragmentTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    /**
     * The session outlives this test's app: log out as the app does while its main screen still
     * listens, then drop that screen's listener (destroying it would end the process).
     */
    @After
    public void logOut() {
        boolean[] out = {false};
        LoginSession.getInstance().logout().subscribe(ok -> out[0] = true);
        TestServer.await(() -> out[0]);
        synchronized (LoginSession.getInstance().listeners) {
            LoginSession.getInstance().listeners.clear();
        }
    }

    private static ActivityController<MainActivity> mainScreen;

    /** Logs in through the login screen, then opens the main screen's map tab for that user. */
    private static OrderMapFragment openMap(String username, int tab) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivityTest.login(username, "zhpg1234", true);
        TestServer.await(() -> LoginSession.getInstance().isLoggedIn());

        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentActivity main = mainScreen.get();
        LinearLayout panel = main.findViewById(R.id.panel);
        TestServer.await(() -> panel.findViewWithTag(tab) != null);
        panel.findViewWithTag(tab).performClick();
        TestServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("F_TAG_MAP") instanceof OrderMapFragment
                && !main.getSupportFragmentManager().findFragmentByTag("F_TAG_MAP").isHidden());
        OrderMapFragment map = (OrderMapFragment) main.getSupportFragmentManager().findFragmentByTag("F_TAG_MAP");
        TestServer.await(() -> map.projectLoaded);
        return map;
    }

    /** The engine's live polygons and labels. */
    private static List<Object> engineObjects(Class<?> type) {
        List<Object> found = new ArrayList<>();
        synchronized (ISGWorld.getInstance().objects) {
            for (Object o : ISGWorld.getInstance().objects.values()) if (type.isInstance(o)) found.add(o);
        }
        return found;
    }

    @Test
    public void surveyorMapOpensListsFliesToTheChosenOrderAndShowsItsSummary() {
        OrderMapFragment map = openMap("surveyor", R.string.tab_order);
        ISGWorld world = ISGWorld.getInstance();
        assertTrue(world.getProject().url.endsWith("/dfpg2.fly"));

        // The drawer lists the surveyor's orders and the map flies to the first.
        RecyclerView list = (RecyclerView) map.findViewCached(R.id.orders_list);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        TestServer.await(() -> adapter.getItemCount() == 16);
        CollectionOrder first = ((ClientCollectionOrder) adapter.items.get(0)).core;
        CollectionOrder second = ((ClientCollectionOrder) adapter.items.get(1)).core;
        String firstLabel = map.getString(R.string.map_info_field_code, first.getFieldCode());
        TestServer.await(() -> engineObjects(ICreator.TextLabel.class).stream().anyMatch(l -> ((ICreator.TextLabel) l).text.equals(firstLabel)));

        // A tap on the second row flies there: only its polygons and its label remain.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        String secondLabel = map.getString(R.string.map_info_field_code, second.getFieldCode());
        TestServer.await(() -> engineObjects(ICreator.TextLabel.class).size() == 1
                && ((ICreator.TextLabel) engineObjects(ICreator.TextLabel.class).get(0)).text.equals(secondLabel));
        List<Object> polygons = engineObjects(ITerrainPolygon.class);
        assertEquals(map.polygons.size(), polygons.size());
        assertEquals(map.polygons.get(0).getID(), world.getNavigate().target);

        // The summary sheet shows the chosen order.
        OrderSummaryFragment summary = (OrderSummaryFragment) map.getChildFragmentManager().findFragmentByTag("F_TAG_ORDER_SUMMARY");
        TestServer.await(() -> second.getFieldCode().equals(((TextView) summary.findCachedView(R.id.field_code)).getText().toString()));

        // Once the map was touched, leaving it for another tab stops the flight.
        assertTrue(world.getNavigate().flying);
        map.findViewCached(R.id.map).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        ((LinearLayout) map.requireActivity().findViewById(R.id.panel)).findViewWithTag(R.string.tab_me).performClick();
        TestServer.await(() -> map.isHidden());
        assertFalse(world.getNavigate().flying);

        // The summary's detail button opens the order's detail (request 1002); locating its land there
        // brings the map back, at that order's land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        map.findViewCached(R.id.detail).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(map.requireActivity()).getNextStartedActivityForResult();
        assertEquals(OrderDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(1002, detail.requestCode);
        OrderDetailActivity opened = Robolectric.buildActivity(OrderDetailActivity.class, detail.intent).setup().get();
        opened.onLocate();
        mainScreen.pause();
        shadowOf(map.requireActivity()).receiveResult(detail.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        mainScreen.resume();
        TestServer.await(() -> !map.isHidden());
        assertEquals(second.getId(), ((CollectionOrder) map.getOverlays().getParcelable("KEY_ORDER")).getId());
        assertEquals(1, map.getOverlays().getInt("KEY_GEO_TYPE"));
    }

    @Test
    public void leaderSearchPagesFiltersAndPicksAFieldCode() {
        OrderMapFragment map = openMap("leader", R.string.tab_overview);
        map.findViewCached(R.id.search_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        OrderSearchFragment search = (OrderSearchFragment) map.getChildFragmentManager().findFragmentByTag("F_TAG_LEADER_SEARCH");
        RecyclerView items = (RecyclerView) search.getCachedView(R.id.items);
        TextView summary = (TextView) search.getCachedView(R.id.summary);

        // All orders, 20 a page, then the rest.
        search.getCachedView(R.id.search_btn).performClick();
        TestServer.await(() -> items.getAdapter().getItemCount() == 20);
        assertTrue(summary.getText().toString().contains("24"));
        OrderSearchFragment.getPagingManager(search).loadMore().subscribe();
        TestServer.await(() -> items.getAdapter().getItemCount() == 24);

        // The picker lists the field codes; a tap fills the box, and the search narrows to it.
        search.getCachedView(R.id.order_id_selector).performClick();
        TestServer.await(() -> search.getChildFragmentManager().findFragmentByTag("F_TAG_DIALOG") != null);
        SearchFieldCodeFragment picker = (SearchFieldCodeFragment) search.getChildFragmentManager().findFragmentByTag("F_TAG_DIALOG");
        RecyclerView codes = picker.getContentFrame().findViewById(R.id.results);
        SearchFieldCodeFragment.FieldCodeAdapter codeAdapter = (SearchFieldCodeFragment.FieldCodeAdapter) codes.getAdapter();
        assertEquals(1, codeAdapter.items.get(0).type);
        String code = codeAdapter.items.get(1).text;
        codes.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        codes.layout(0, 0, 600, 4000);
        codes.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(code, ((TextView) search.getCachedView(R.id.order_id_selector)).getText().toString());
        search.getCachedView(R.id.search_btn).performClick();
        TestServer.await(() -> items.getAdapter().getItemCount() >= 1 && items.getAdapter().getItemCount() < 20);

        // A code no order has: an empty list, and the summary says 0 were found.
        ((TextView) search.getCachedView(R.id.order_id_selector)).setText("NO-SUCH-CODE");
        search.getCachedView(R.id.search_btn).performClick();
        TestServer.await(() -> items.getAdapter().getItemCount() == 0);
        assertTrue(summary.getText().toString().contains("0"));
        assertFalse(summary.getText().toString().contains("24"));
    }
}
