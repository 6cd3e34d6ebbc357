package app.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import login.session.LoginSession;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.LoginActivity;
import net.privilia.zhpg.ui.activity.LoginActivityTest;
import net.privilia.zhpg.ui.activity.PasswordSetting;
import net.privilia.zhpg.ui.activity.ReviewableOrderListActivity;
import testsupport.TestServer;

/** The Me page of each user type, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private AppCompatActivity host;

    /** Logs in through the login screen, then shows the Me page as the Me tab does. */
    private View showMe(String username) {
        LoginActivity login = LoginActivityTest.login(username, "zhpg1234", true);
        // A session left by an earlier test is replaced: wait for this login to succeed (the screen closes).
        TestServer.await(() -> login.isFinishing() && LoginSession.getInstance().isLoggedIn());

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        host = controller.setup().get();
        MeFragment page = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.requireView();
    }

    private static String text(View page, int id) {
        TextView view = page.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** The menu rows as their labels show them (the logout button by its text). */
    private static List<String> rows(View page) {
        RecyclerView items = page.findViewById(R.id.items);
        items.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1000, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View row = items.findViewHolderForAdapterPosition(i).itemView;
            TextView label = row.findViewById(R.id.label);
            if (label != null) rows.add(label.getText().toString());
            else if (row instanceof TextView) rows.add(((TextView) row).getText().toString());
        }
        return rows;
    }

    private static View row(View page, String label) {
        RecyclerView items = page.findViewById(R.id.items);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View row = items.findViewHolderForAdapterPosition(i).itemView;
            TextView l = row.findViewById(R.id.label);
            if (l != null && label.contentEquals(l.getText())) return row;
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void eachUserTypeSeesItsProfileAndRows() {
        View page = showMe("surveyor");
        assertEquals("王建国", text(page, R.id.name));
        assertTrue(text(page, R.id.prop1).contains("13807560001"));
        assertTrue(text(page, R.id.prop2).contains("46000719850312****"));
        assertTrue(text(page, R.id.prop3).contains("海南省东方市八所镇解放路12号"));
        // Type 1 with reviewable orders: the server allows reviews, so the review row comes first.
        RecyclerView items = page.findViewById(R.id.items);
        TestServer.await(() -> items.getAdapter().getItemCount() == 5);
        assertEquals(List.of("复核申请", "修改密码", "版本", "退出登录"), rows(page));
        assertEquals("0.3.4", ((TextView) row(page, "版本").findViewById(R.id.content)).getText().toString());

        for (String[] user : new String[][]{{"clerk", "李明", "46000719880715****"}, {"leader", "张伟", "46000719760202****"}}) {
            page = showMe(user[0]);
            assertEquals(user[1], text(page, R.id.name));
            assertTrue(text(page, R.id.prop2).contains(user[2]));
            // Other types never ask for the review row.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("修改密码", "版本", "退出登录"), rows(page));
        }
    }

    @Test
    public void eachRowOpensWhatItNames() {
        View page = showMe("surveyor");
        RecyclerView items = page.findViewById(R.id.items);
        TestServer.await(() -> items.getAdapter().getItemCount() == 5);
        rows(page);

        // The device clock is long past the throttle period at boot; the test clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(page, "修改密码").performClick();
        assertEquals(PasswordSetting.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Taps closer than the page's throttle period count once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(page, "复核申请").performClick();
        assertEquals(ReviewableOrderListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The version row checks for a new version now; a newer version on the server is offered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.setProperty("stubserver.version", "{\"version\": 29, \"versionName\": \"0.3.5\"}");
        try {
            row(page, "版本").performClick();
            TestServer.await(() -> shadowOf(host.getApplication()).peekNextStartedActivity() != null);
        } finally {
            System.clearProperty("stubserver.version");
        }
        Intent offered = shadowOf(host.getApplication()).getNextStartedActivity();
        assertNotNull(offered);
        assertEquals("net.privilia.zhpg.ui.activity.AppUpdateBox", offered.getComponent().getClassName());
    }
}
