/*
 * Shows HomeFragment in a bare activity, triggers its first load and waits for the first ten news
 * rows from the test server. One test pages the news with load more and a refresh; the other taps
 * a banner and a news row and checks that each opens ArticleViewer with its module and HTML
 * content.
 */
package app.ui.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import login.session.AppVisibilityMonitor;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.ArticleViewer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestServer;

/** The home page: banner and news pages from the server, and the article a banner or a row opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    static {
        // Runs once when the class loads, so the server is up before any test.
        TestServer.start();
    }

    /**
     * Set by startHome and read afterwards by the tests and assertArticleShown.
     */
    private FragmentActivity activity;

    /** Shows the home page and lets the system report the network, as it does when the page registers. */
    private RecyclerView startHome() {
        // A fresh activity per call, so each test starts from an empty page.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        // The app-wide network state lives in a singleton set up by the JVM's first App only: hear this test's broadcast too.
        AppVisibilityMonitor.getInstance().callback.register(activity.getApplication());
        // The connectivity broadcast reaches the monitor registered above; the first news page
        // then has 10 rows.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RecyclerView news = activity.findViewById(R.id.news);
        TestServer.await(() -> news.getAdapter().getItemCount() == 10);
        return news;
    }

    @Test
    public void bannerAndNewsPages() {
        RecyclerView news = startHome();
        // With banners loaded, the real banner shows and the placeholder banner is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fake_banner).getVisibility());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // Load more brings the second page of 2 rows, so 10 becomes 12; a further load more adds
        // nothing, the layout returns to state None and the count stays 12.
        loadMore(refresh, news);
        TestServer.await(() -> news.getAdapter().getItemCount() == 12);
        loadMore(refresh, news);
        TestServer.await(() -> refresh.mState == RefreshState.None);
        assertEquals(12, news.getAdapter().getItemCount());

        // autoRefresh must start a refresh, which reloads the first page and brings the count back
        // to 10.
        assertTrue(refresh.autoRefresh());
        TestServer.await(() -> news.getAdapter().getItemCount() == 10);
    }

    @Test
    public void bannerAndRowOpenTheirArticle() {
        RecyclerView news = startHome();
        ViewGroup banner = activity.findViewById(R.id.banner);
        // Banner items arrive asynchronously; waits for one that has a click listener.
        TestServer.await(() -> findClickable(banner) != null);
        findClickable(banner).performClick();
        // A banner opens the article with an empty module extra, while a news row passes the news
        // module string.
        assertArticleShown(shadowOf(activity).getNextStartedActivity(), "");

        // Without a measure and layout pass the list binds no holders and the lookup at position 0
        // finds none.
        news.measure(0, 0);
        news.layout(0, 0, 1000, 4000);
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertArticleShown(shadowOf(activity).getNextStartedActivity(), activity.getString(R.string.module_news));
    }

    /**
     * The intent must target ArticleViewer with the expected module; the viewer built from it must
     * then load HTML containing an h1 heading through loadDataWithBaseURL.
     */
    private void assertArticleShown(Intent intent, String module) {
        assertEquals(ArticleViewer.class.getName(), intent.getComponent().getClassName());
        assertEquals(module, intent.getStringExtra("ARTICLE_MODULE"));
        ArticleViewer viewer = Robolectric.buildActivity(ArticleViewer.class, intent).setup().get();
        WebView page = viewer.findViewById(R.id.viewer);
        TestServer.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h1"));
    }

    /** A user scrolling the list to its end, which the refresh layout answers with load more. */
    private static void loadMore(SmartRefreshLayout refresh, RecyclerView news) {
        // Laid out 100 pixels tall and scrolled by far more than its content, the list reaches its
        // end.
        news.measure(0, 0);
        news.layout(0, 0, 1000, 100);
        news.scrollBy(0, 100_000);
    }

    /**
     * Depth-first: the first view with a click listener, searching inside a child group before the
     * next child; null when there is none.
     */
    private static View findClickable(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.hasOnClickListeners()) return child;
            if (child instanceof ViewGroup && findClickable((ViewGroup) child) != null) return findClickable((ViewGroup) child);
        }
        return null;
    }
}
