/*
 * Opens the article viewer when an article row is tapped, passing the module string held by the
 * ArticleModuleHolder and the article's id. The Context comes from the holder's title view,
 * reached through its lazy delegate.
 */
package app.leader.search.holder;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.ui.activity.ArticleViewer;

public final class ArticleClickListener implements OnClickListener {
    public final ArticleModuleHolder holder;
    public final Article article;

    @Override
    public final void onClick(View it) {
        TextView titleView = (TextView)this.holder.titleView$delegate.getValue();
        Context context = titleView.getContext();
        ArticleViewer.start(context, this.holder.module, this.article.getId());
    }

    public  ArticleClickListener(ArticleModuleHolder holder, Article article) {
        this.holder = holder;
        this.article = article;
    }

}
