/*
 * Opens the article viewer for one article when its row is clicked, under the news module name
 * taken from string resources.
 */
package app.leader.search.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.ui.activity.ArticleViewer;

public final class NewsArticleClickListener implements View.OnClickListener {
    public final ArticleHolder holder;
    public final Article article;

    public NewsArticleClickListener(ArticleHolder holder, Article article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        Context context = holder.itemView.getContext();
        TextView title = (TextView) holder.mTitle.getValue();
        Context titleContext = title.getContext();
        // The module name is read through the row's context, but the viewer is started with the
        // context of the title view.
        String moduleName = context.getString(R.string.module_news);
        ArticleViewer.start(titleContext, moduleName, article.getId());
    }
}
