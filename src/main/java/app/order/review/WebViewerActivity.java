package app.order.review;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.HashMap;

import app.order.review.list.BaseListActivity;
import net.privilia.zhpg.df.R;

public abstract class WebViewerActivity extends BaseListActivity {
    /**
     * Maps a view id to its view. It is created on the first findCachedView call.
     */
    public HashMap viewCache;

    public abstract String getTitleText();

    public abstract String getViewerPath();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initViews() {
        ((ImageButton) findCachedView(R.id.top_bar).findViewById(R.id.nav_btn)).setOnClickListener(new BackClickListener(this));
        // The title is looked up inside the top bar's container, so the title layout must already
        // be inflated there.
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "top_bar.container");
        TextView textView = (TextView) frameLayout.findViewById(R.id.title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "top_bar.container.title");
        textView.setText(getTitleText());
        WebView webView = (WebView) findCachedView(R.id.viewer);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(webView, "viewer");
        webView.setVerticalScrollBarEnabled(false);
        WebView webView2 = (WebView) findCachedView(R.id.viewer);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(webView2, "viewer");
        webView2.setHorizontalScrollBarEnabled(false);
        WebView webView3 = (WebView) findCachedView(R.id.viewer);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(webView3, "viewer");
        webView3.setScrollContainer(false);
        ((WebView) findCachedView(R.id.viewer)).setWebChromeClient(new ProgressTrackingChromeClient());
        WebView webView4 = (WebView) findCachedView(R.id.viewer);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(webView4, "viewer");
        WebSettings settings = webView4.getSettings();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(settings, "viewer.settings");
        settings.setJavaScriptEnabled(true);
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so the asset is read without the WebView
        // cache.
        settings.setCacheMode(2);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        Intent intent = getIntent();
        // A missing intent or a missing extra counts as false and hides the close button.
        if (intent == null || !intent.getBooleanExtra("KEY_NEED_CONFIRMATION", false)) {
            Button button = (Button) findCachedView(R.id.close);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "close");
            button.setVisibility(View.GONE);
        } else {
            ((Button) findCachedView(R.id.close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // -1 is Activity.RESULT_OK, so a caller that started this screen for a result
                    // receives OK on close.
                    WebViewerActivity.this.setResult(-1);
                    WebViewerActivity.this.finish();
                }
            });
            Button button2 = (Button) findCachedView(R.id.close);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button2, "close");
            button2.setVisibility(View.VISIBLE);
        }
        WebView webView5 = (WebView) findCachedView(R.id.viewer);
        StringBuilder sb = new StringBuilder();
        sb.append("file:///android_asset/");
        sb.append(getViewerPath());
        webView5.loadUrl(sb.toString());
    }

    @Override
    public void setupViews() {
        getLayoutInflater().inflate(R.layout.top_bar_content_title, (FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container));
    }

    public View findCachedView(int i) {
        // Found views are reused on later calls. A null from findViewById is stored too, but get
        // then returns null, so that id is looked up again next time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
