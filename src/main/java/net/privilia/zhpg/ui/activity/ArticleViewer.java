/*
 * Shows one CMS article in a WebView. start opens the screen only when the network monitor reports
 * status 1, and it passes the module (used as the title) and the article id as extras. initViews
 * builds the top bar, configures the WebView and shows the loading bar. It then fetches the
 * article on the IO scheduler and, on the main thread, builds an HTML page from the title, update
 * time and content. The article id, loading bar and disposable manager are lazy: each is made on
 * first read and reused afterwards. View lookups go through an id-keyed cache.
 */
package net.privilia.zhpg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.network.ErrorHandler;
import app.network.api.CmsApi;
import app.common.NetworkMonitor;
import app.order.review.ArticleBackClickListener;
import app.order.review.ArticleChromeClient;
import app.order.review.list.BaseListActivity;
import app.common.Box;
import app.common.CommonUtils;
import n.a.a.widget.LoadingBar;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.ArticleDetail;
import net.privilia.zhpg.utils.rx.DisposableManager;

public final class ArticleViewer extends BaseListActivity {
    /**
     * Views already found, keyed by id; the map is created on the first lookup.
     */
    public HashMap _$_findViewCache;
    public final Lazy disposableManager$delegate;
    /**
     * SimpleDateFormat is not thread-safe. It is only used inside the success callback, which runs
     * on the main thread.
     */
    public final SimpleDateFormat dateFormat;
    public final Lazy articleId$delegate;
    public final Lazy progressHandler$delegate;
    /** The same loading bar, under the name the chrome client reads. */
    public final Lazy progressHandlerProvider;

    /**
     * Any status other than 1 shows a short disconnected toast through the application instance
     * and starts nothing. With status 1, the module becomes the screen title and the id selects
     * the article.
     */
    public static final void start(Context context, String module, String id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(id, "id");
        if (NetworkMonitor.getCurrent().status == 1) {
            Intent intent = new Intent(context, ArticleViewer.class);
            intent.putExtra("ARTICLE_MODULE", module);
            intent.putExtra("ARTICLE_ID", id);
            context.startActivity(intent);
        } else {
            App companion = App.companion;
            App instance = App.instance;
            Toast.makeText(instance, R.string.network_error_disconnected, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_article_viewer;
    }

    @Override
    public void setupViews() {
        // Inflates the title layout into the top bar's container. initViews looks up the title
        // view inside it, so this must already have run.
        LayoutInflater layoutInflater = getLayoutInflater();
        View topBar = _$_findCachedViewById(R.id.top_bar);
        Intrinsics.checkNotNullExpressionValue(topBar, "top_bar");
        layoutInflater.inflate(R.layout.top_bar_content_title, (FrameLayout) topBar.findViewById(R.id.container));
    }

    @Override
    public void initViews() {
        View topBar = _$_findCachedViewById(R.id.top_bar);
        Intrinsics.checkNotNullExpressionValue(topBar, "top_bar");
        ((ImageButton) topBar.findViewById(R.id.nav_btn)).setOnClickListener(new ArticleBackClickListener(this));
        View topBarView = _$_findCachedViewById(R.id.top_bar);
        Intrinsics.checkNotNullExpressionValue(topBarView, "top_bar");
        FrameLayout frameLayout = (FrameLayout) topBarView.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "top_bar.container");
        TextView textView = (TextView) frameLayout.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(textView, "top_bar.container.title");
        // A missing module extra leaves the title null.
        textView.setText(getIntent().getStringExtra("ARTICLE_MODULE"));
        WebView webView = (WebView) _$_findCachedViewById(R.id.viewer);
        Intrinsics.checkNotNullExpressionValue(webView, "viewer");
        webView.setVerticalScrollBarEnabled(false);
        WebView webView2 = (WebView) _$_findCachedViewById(R.id.viewer);
        Intrinsics.checkNotNullExpressionValue(webView2, "viewer");
        webView2.setHorizontalScrollBarEnabled(false);
        WebView webView3 = (WebView) _$_findCachedViewById(R.id.viewer);
        Intrinsics.checkNotNullExpressionValue(webView3, "viewer");
        webView3.setScrollContainer(false);
        WebView webView4 = (WebView) _$_findCachedViewById(R.id.viewer);
        Intrinsics.checkNotNullExpressionValue(webView4, "viewer");
        webView4.setWebChromeClient(new ArticleChromeClient(this));
        WebView webView5 = (WebView) _$_findCachedViewById(R.id.viewer);
        Intrinsics.checkNotNullExpressionValue(webView5, "viewer");
        WebSettings settings = webView5.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "viewer.settings");
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so each load goes to the network. Zoom and
        // its built-in controls are both off.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(2);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        ((LoadingBar) progressHandler$delegate.getValue()).show();
        CmsApi cmsApi = CmsApi.INSTANCE;
        // The first read runs ArticleIdProvider. With a missing id it calls finish() and returns
        // "", which passes the check below, so the request still goes out while the activity
        // closes.
        String articleId = (String) articleId$delegate.getValue();
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        // mapResult with ArticleDetailWrapper delivers a Box around the detail. The call runs on
        // the IO scheduler, and results arrive on the main thread, where the WebView may be
        // touched. The observer comes from the manager built on this activity's lifecycle.
        CommonUtils.mapResult(cmsApi.getCmsService().getArticleDetail(articleId), ArticleDetailWrapper.INSTANCE, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(((DisposableManager) disposableManager$delegate.getValue()).createSingleObserver(new Consumer() {
            @Override
            public void accept(Object result) {
                ArticleDetail detail = (ArticleDetail) ((Box) result).data;
                // A null detail only hides the loading bar. On success this callback loads the
                // page but leaves the bar shown.
                if (detail != null) {
                    WebView view = (WebView) ArticleViewer.this._$_findCachedViewById(R.id.viewer);
                    ArticleViewer viewer = ArticleViewer.this;
                    String title = detail.getTitle();
                    Date updatedTime = detail.getUpdatedTime();
                    String content = detail.getContent();
                    // The style caps every element at the page width, and height:auto keeps image
                    // proportions.
                    StringBuilder builder = new StringBuilder("<head><style type=\"text/css\">*{max-width:100%;height:auto}</style></head><body>");
                    // The title heading, the date and the rule are only added when there is a
                    // title, so a date without a title is dropped. For example, title T, no date
                    // and content p-x gives a body of the h1 with T, then an hr, then p-x.
                    if (title != null) {
                        builder.append("<h1 style=\"font-size: 22px;color: rgb(0, 0, 0);margin: 0px 0px 16px;padding: 0px;line-height: normal;text-align: center;\">"
                                + title + "</h1>");
                        if (updatedTime != null) {
                            builder.append(new StringBuilder("<h2 style=\"font-size: 16px;color: rgb(153, 153, 153);text-align: center;\">")
                                    .append(viewer.dateFormat.format(updatedTime)).append("</h2>").toString());
                        }
                        builder.append("<hr/>");
                    }
                    // Null content becomes "", so a page is still produced, holding only the
                    // header part.
                    String html = builder.append(new StringBuilder().append(content == null ? "" : content)
                            .append("</body>").toString()).toString();
                    Intrinsics.checkNotNullExpressionValue(html, "sb.toString()");
                    // The page is handed over as a string, with its MIME type and UTF-8 encoding,
                    // rather than fetched from a URL.
                    view.loadDataWithBaseURL(null, html, "text/html;charset=UTF-8", "UTF-8", null);
                } else {
                    ((LoadingBar) ArticleViewer.this.progressHandler$delegate.getValue()).hide();
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object error) {
                // On error the loading bar is hidden first, then ErrorHandler reports the
                // throwable.
                Throwable throwable = (Throwable) error;
                ((LoadingBar) ArticleViewer.this.progressHandler$delegate.getValue()).hide();
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                ErrorHandler.handleNetworkError(throwable);
            }
        }));
    }

    /**
     * Only the lazy delegates and the formatter are built here. Nothing touches views or the
     * intent until a delegate is first read.
     */
    public ArticleViewer() {
        final class DisposableManagerProvider extends Lambda<DisposableManager> implements Function0<DisposableManager> {
            @Override
            public DisposableManager invoke() {
                // Built from this activity's lifecycle on first read, which happens in initViews.
                androidx.lifecycle.Lifecycle lifecycle = ArticleViewer.this.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                return new DisposableManager(lifecycle);
            }

            public DisposableManagerProvider() {
                super(0);
            }
        }
        disposableManager$delegate = LazyKt.lazy(new DisposableManagerProvider());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        final class ArticleIdProvider extends Lambda<String> implements Function0<String> {
            @Override
            public String invoke() {
                Intent intent = ArticleViewer.this.getIntent();
                String stringExtra;
                if (intent != null) {
                    stringExtra = intent.getStringExtra("ARTICLE_ID");
                } else {
                    stringExtra = null;
                }
                // A null or empty id counts as missing: finish() is called and "" is returned, so
                // callers still get a non-null string.
                if ((stringExtra != null && stringExtra.length() != 0 ? 0 : 1) != 0) {
                    ArticleViewer.this.finish();
                    stringExtra = "";
                }
                return stringExtra;
            }

            public ArticleIdProvider() {
                super(0);
            }
        }
        articleId$delegate = LazyKt.lazy(new ArticleIdProvider());
        final class ProgressHandlerProvider extends Lambda<LoadingBar> implements Function0<LoadingBar> {
            @Override
            public LoadingBar invoke() {
                // This must not be read before the layout is set. Before that, the lookup gives
                // null and the check below throws.
                View view = ArticleViewer.this._$_findCachedViewById(R.id.progress_bar);
                Intrinsics.checkNotNullExpressionValue(view, "progress_bar");
                return new LoadingBar(view);
            }

            public ProgressHandlerProvider() {
                super(0);
            }
        }
        progressHandler$delegate = LazyKt.lazy(new ProgressHandlerProvider());
        // Both fields hold the same Lazy, so they yield a single LoadingBar.
        progressHandlerProvider = progressHandler$delegate;
    }

    /**
     * Caches each lookup by id. A null result is stored but reads back as a miss, so an absent
     * view is looked up again on every call. A cached view stays even if the layout is later
     * replaced.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
