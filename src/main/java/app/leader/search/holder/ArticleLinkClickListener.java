/*
 * Opens the article viewer for an article in a search result, taking the Context from the
 * SearchResultHolder's title view. Unlike ArticleClickListener, it passes an empty string where
 * the module goes.
 */
package app.leader.search.holder;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.ui.activity.ArticleViewer;

public final class ArticleLinkClickListener implements OnClickListener {
    public final SearchResultHolder holder;
    public final Article article;

    @Override
    public final void onClick(View it) {
        TextView titleView = (TextView)this.holder.titleView$delegate.getValue();
        Context context = titleView.getContext();
        ArticleViewer.start(context, "", this.article.getId());
    }

    public  ArticleLinkClickListener(SearchResultHolder holder, Article article) {
        this.holder = holder;
        this.article = article;
    }
}
