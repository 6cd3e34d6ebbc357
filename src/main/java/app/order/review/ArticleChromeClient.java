/*
 * Watches WebView load progress for an article viewer and dismisses the viewer's loading bar when
 * a load reaches 100.
 */
package app.order.review;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import net.privilia.zhpg.ui.activity.ArticleViewer;

import n.a.a.widget.LoadingBar;

public final class ArticleChromeClient extends WebChromeClient {
    public boolean loaded;
    public final ArticleViewer viewer;

    public ArticleChromeClient(ArticleViewer articleViewer) {
        super();
        this.viewer = articleViewer;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // loaded latches at 100, so the bar is dismissed once per load. A later value below 100
        // clears it, so the next 100 dismisses again.
        if (!this.loaded) {
            if (i == 100) {
                this.loaded = true;
                ((LoadingBar) this.viewer.progressHandlerProvider.getValue()).dismiss();
            }
        } else if (i < 100) {
            this.loaded = false;
        }
    }
}
