/*
 * Exercises the review screens for a logged-in surveyor against the test server: the reviewable
 * order list with refresh and load more, an order's review records with one record's detail and
 * attachment download, and a new review application. Each test logs in first, because a session
 * left by another test may belong to someone else. Screens are then opened directly with built
 * intents carrying the KEY_ extras that they read. Server replies come later, so every check of
 * loaded data goes through TestServer.await.
 */
package net.privilia.zhpg.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.order.review.ReviewableOrderRefreshListener;
import login.session.LoginSession;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.ReviewRecord;
import net.privilia.zhpg.entity.typg.ReviewableOrderInfo;
import testsupport.TestServer;

/** The review screens of a type-1 user, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * The password is fixed at zhpg1234, so any test that changes it must restore it for this
     * helper to keep working.
     */
    static void login(String username) {
        LoginActivity activity = LoginActivityTest.login(username, "zhpg1234", true);
        // A session left by an earlier test is replaced: wait for this login to succeed (the screen closes).
        TestServer.await(() -> activity.isFinishing() && LoginSession.getInstance().isLoggedIn());
    }

    static RecyclerView.Adapter<?> adapter(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    /**
     * Builds the activity from the intent and runs it through setup(), so its views exist when it
     * is returned.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void reviewableOrdersListRefreshLoadMoreAndOpenRecords() {
        login("surveyor");
        ReviewableOrderListActivity activity = Robolectric.buildActivity(ReviewableOrderListActivity.class).setup().get();
        // This adapter is fetched once, so the counts below hold only while the screen keeps the
        // same adapter and refills it.
        RecyclerView.Adapter<?> adapter = adapter(activity, R.id.items);
        // The stand-in has six reviewable orders of this surveyor, fewer than one page.
        TestServer.await(() -> adapter.getItemCount() == 6);

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh);
        refresh.autoRefresh();
        // The state returning to None marks the end of the refresh started by autoRefresh.
        TestServer.await(() -> refresh.mState == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(6, adapter.getItemCount());
        // The next page starts after the last order: nothing older, nothing repeated.
        new ReviewableOrderRefreshListener(activity).onLoadMore(refresh);
        TestServer.await(() -> refresh.mState == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        // The count stays at six after load more.
        assertEquals(6, adapter.getItemCount());

        RecyclerView items = activity.findViewById(R.id.items);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 5000);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewRecordsActivity.class.getName(), started.getComponent().getClassName());
        // The first row's order must travel to the records screen in KEY_ORDER_ID.
        assertNotNull(started.getStringExtra("KEY_ORDER_ID"));
    }

    @Test
    public void recordsOfAnOrderAndTheirDetailWithAnAttachment() {
        login("surveyor");
        // KEY_REVIEWABLE set to false must hide the new application button, as checked below.
        Intent intent = new Intent().putExtra("KEY_ORDER_ID", "ZS2025001").putExtra("KEY_FIELD_CODE", "F1").putExtra("KEY_REVIEWABLE", false);
        ReviewRecordsActivity records = open(ReviewRecordsActivity.class, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ReviewRecordsActivity.class));
        TestServer.await(() -> adapter(records, R.id.records).getItemCount() == 1);
        assertEquals(View.GONE, records.findViewById(R.id.new_application).getVisibility());

        RecyclerView list = records.findViewById(R.id.records);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = shadowOf(records).getNextStartedActivity();
        // The record travels as a parcelable extra; its status must be 2.
        ReviewRecord record = detailIntent.getParcelableExtra("KEY_REVIEW_RECORD");
        assertEquals(2, record.getStatus());

        ReviewDetailActivity detail = open(ReviewDetailActivity.class, detailIntent);
        // Only the start of the status text is checked.
        assertTrue(((TextView) detail.findViewById(R.id.status)).getText().toString().startsWith("状态"));
        LinearLayout attachments = detail.findViewById(R.id.attachments);
        // Two children are expected, and the second one is tapped below.
        assertEquals(2, attachments.getChildCount());
        // A tap downloads the attachment into the file cache, then opens it (an image: the photo viewer).
        attachments.getChildAt(1).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals("net.privilia.zhpg.ui.activity.PhotoViewer", opened.getComponent().getClassName());
        // A non-empty file at KEY_PATH shows that the download finished before the viewer was
        // started.
        assertTrue(new java.io.File(opened.getStringExtra("KEY_PATH")).length() > 0);
    }

    @Test
    public void applyForAReviewThenItShowsInTheRecords() {
        login("surveyor");
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ReviewApplicationActivity apply = open(ReviewApplicationActivity.class,
                new Intent(context, ReviewApplicationActivity.class).putExtra("KEY_ORDER_ID", "ZS2025005"));
        // An empty text is refused before any request.
        apply.findViewById(R.id.send).performClick();
        // The empty text is refused with a toast.
        assertEquals(context.getString(R.string.error_review_content_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) apply.findViewById(R.id.input)).setText("面积测量有误，请复核");
        apply.findViewById(R.id.send).performClick();
        // The dialog appears only after the server has answered the application.
        TestServer.await(() -> apply.getSupportFragmentManager().findFragmentByTag("F_TAG_DIALOG") != null);
        Fragment dialog = apply.getSupportFragmentManager().findFragmentByTag("F_TAG_DIALOG");
        dialog.getView().findViewById(R.id.positive).performClick();
        assertTrue(apply.isFinishing());
        // Confirming the dialog finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        ReviewRecordsActivity records = open(ReviewRecordsActivity.class,
                new Intent(context, ReviewRecordsActivity.class).putExtra("KEY_ORDER_ID", "ZS2025005").putExtra("KEY_REVIEWABLE", true));
        // KEY_REVIEWABLE set to true shows the new application button.
        assertEquals(View.VISIBLE, records.findViewById(R.id.new_application).getVisibility());
        // The new application shows up among the order's records, making two.
        TestServer.await(() -> adapter(records, R.id.records).getItemCount() == 2);
    }
}
