/*
 * Opens the article behind a tapped banner page in ArticleViewer, passing an empty string and the
 * article id.
 */
package app.ui.pages;

import android.content.Context;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.ui.activity.ArticleViewer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Banner:OnBannerClickListener
 */
public final class BannerClickListener implements OnBannerListener {

    public BannerClickListener(List articles, BannerBinder fragment) {
        this.articles = articles;
        this.fragment = fragment;
    }

    public final List articles;
    public final BannerBinder fragment;

    @Override
    public final void OnBannerClick(final int i) {
        // The position indexes straight into the list, so the articles must be in the same order
        // as the banner pages; a position past the end throws.
        final Article article = (Article) articles.get(i);
        Banner banner = (Banner) fragment.fragment.findCachedView(R.id.banner);
        Context context = banner.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "banner.context");
        ArticleViewer.start(context, "", article.getId());
    }
}
