/*
 * Tracks whether the WebView's current page has loaded. loaded turns true at progress 100 and
 * turns false again when progress drops below 100.
 */
package app.order.review;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressTrackingChromeClient extends WebChromeClient {
    public boolean loaded;

    public ProgressTrackingChromeClient() {
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        if (!this.loaded) {
            if (i == 100) {
                this.loaded = true;
            }
        } else if (i < 100) {
            this.loaded = false;
        }
    }
}
