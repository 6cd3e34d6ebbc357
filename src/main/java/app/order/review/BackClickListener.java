/*
 * Click listener that finishes the given web viewer activity. WebViewerActivity sets it on its top
 * bar navigation button.
 */
package app.order.review;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public BackClickListener(WebViewerActivity webViewerActivity) {
        this.activity = webViewerActivity;
    }

    public final WebViewerActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
