/*
 * Click listener that finishes the given article viewer activity, closing that screen when the
 * view it is set on is tapped.
 */
package app.order.review;

import android.view.View;

import net.privilia.zhpg.ui.activity.ArticleViewer;

public final class ArticleBackClickListener implements View.OnClickListener {
    public ArticleBackClickListener(ArticleViewer articleViewer) {
        this.activity = articleViewer;
    }

    public final ArticleViewer activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
