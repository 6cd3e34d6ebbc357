package app.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.ui.pages.FlowTabsTest.texts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.common.FileCache;
import com.tencent.smtt.sdk.TbsReaderView;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.AttachmentsActivity;
import net.privilia.zhpg.ui.activity.OrderDetailActivity;
import net.privilia.zhpg.ui.activity.PhotoViewer;
import net.privilia.zhpg.ui.activity.TbsActivity;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import testsupport.Detail;
import testsupport.TestServer;

/** The order detail's contract document tab: the document in the reader, sharing it, and the attachments. */
@RunWith(RobolectricTestRunner.class)
// FileCache takes its folder once (a static: one app process has one cache dir), so it keeps the first test's
// sandbox folder, which the FileProvider of a later test does not serve: the sharing test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProtocolFragmentTest {
    /** Opens the order's contract tab and waits until the reader shows the downloaded document. */
    private static View protocol(String user, String orderId) {
        OrderDetailActivity activity = Detail.open(user, orderId);
        View page = Detail.select(activity, R.string.order_detail_tab_protocol);
        String name = activity.getString(R.string.protocol_name);
        TestServer.await(() -> texts(page.findViewById(R.id.content)).stream().anyMatch(t -> t.startsWith(name)));
        // the loading mask goes (other tabs' loads raise it too, so wait for their replies as well)
        TestServer.await(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return page;
    }

    private static Intent awaitStarted(Activity activity) {
        Intent[] started = {null};
        TestServer.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void documentIsShownInTheReaderAndShared() throws IOException {
        View page = protocol("surveyor", "ZS2025011");
        String name = page.getContext().getString(R.string.protocol_name);
        ViewGroup content = page.findViewById(R.id.content);
        assertTrue(content.getChildAt(0) instanceof TbsReaderView);
        assertTrue(texts(content).contains("PDF document"));
        File[] versions = new File(FileCache.INSTANCE.getTypeDir(4), "ZS2025011").listFiles();
        File cached = new File(versions[0], name);
        assertTrue(new String(Files.readAllBytes(cached.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        page.findViewById(R.id.share_btn).performClick();
        Intent chooser = awaitStarted((Activity) page.getContext());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(name, stream.getLastPathSegment());

        // A tap while the button fades out stops the fade where it is, and still shares.
        View share = page.findViewById(R.id.share_btn);
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the tap meets the fade half way
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        for (int frame = 0; frame < 15; frame++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        assertTrue(share.getAlpha() < 1);
        long now = SystemClock.uptimeMillis();
        float middle = share.getWidth() / 2f;
        share.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, middle, middle, 0));
        share.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, middle, middle, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17)); // the next frame lets the click run
        assertEquals(Intent.ACTION_CHOOSER, awaitStarted((Activity) page.getContext()).getAction());
    }

    @Test
    public void stepNineShowsAttachmentsGroupedThatOpenInTheirViewers() {
        View early = protocol("surveyor2", "ZS2025006");
        assertEquals(View.GONE, early.findViewById(R.id.attachment_btn).getVisibility());

        View page = protocol("surveyor", "ZS2025011");
        page.findViewById(R.id.attachment_btn).performClick();
        Intent open = awaitStarted((Activity) page.getContext());
        assertEquals("ZS2025011", open.getStringExtra("KEY_ORDER_ID"));
        AttachmentsActivity activity = Robolectric.buildActivity(AttachmentsActivity.class, open).setup().get();
        RecyclerView items = activity.findViewById(R.id.items);
        TestServer.await(() -> items.getAdapter().getItemCount() == 6);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 4000);
        assertEquals(List.of("身份证明", "身份证", "权属证明", "房产证", "评估资料", "评估报告"), texts(items));

        items.getChildAt(3).performClick();
        assertEquals(TbsActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
        items.getChildAt(1).performClick();
        assertEquals(PhotoViewer.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }
}
