/*
 * Shows UserProtocolDialog in a bare activity and follows each of the two clickable spans in its
 * message. Each click must start the expected activity, and that activity, built from the same
 * intent, must load its HTML asset into the viewer and show its title in the top bar.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.PrivacyActivity;
import net.privilia.zhpg.ui.activity.UserProtocolActivity;

/** The agreement dialog's two links open the user protocol and the privacy policy pages. */
@RunWith(RobolectricTestRunner.class)
public class UserProtocolDialogTest {

    @Test
    public void linksOpenBothProtocolPages() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserProtocolDialog dialog = new UserProtocolDialog();
        dialog.setTitle(host, R.string.user_protocol_box_title);
        dialog.show(host.getSupportFragmentManager(), "F_TAG_USER_PROTOCOL_PRIVACY");
        // executePendingTransactions makes the dialog's view available right after show.
        host.getSupportFragmentManager().executePendingTransactions();
        TextView message = dialog.getView().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        // The links are the ClickableSpans of the message's Spanned text, taken in text order.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        // The three arrays are read together: link i must open pages[i], load files[i] and show
        // titles[i].
        Class<?>[] pages = {UserProtocolActivity.class, PrivacyActivity.class};
        String[] files = {"html/user_protocol.html", "html/privacy.html"};
        int[] titles = {R.string.title_user_protocol, R.string.title_privacy_strategy};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(message);
            // getNextStartedActivity removes the intent from the application's queue, so each pass
            // sees only the intent its own click started.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            // asSubclass throws a ClassCastException if a page class is not a FragmentActivity.
            FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(pages[i].asSubclass(FragmentActivity.class), intent).setup().get();
            WebView viewer = page.findViewById(R.id.viewer);
            assertEquals("file:///android_asset/" + files[i], shadowOf(viewer).getLastLoadedUrl());
            TextView title = page.findViewById(R.id.top_bar).findViewById(R.id.title);
            assertEquals(page.getString(titles[i]), title.getText().toString());
        }
    }
}
