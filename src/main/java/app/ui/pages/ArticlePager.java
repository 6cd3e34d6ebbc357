/*
 * Pages a category's articles for DatedListLoader: fetchLatest asks for the newest page with no
 * date, fetchSince for the page after a given date, and both go through fetchArticles. The
 * category id comes from the CATEGORY_ID argument of the fragment that owns the pager factory.
 */
package app.ui.pages;

import android.os.Bundle;

import java.util.Date;
import java.util.List;

import app.common.DatedListLoader;
import app.network.api.CmsApi;
import kotlin.jvm.functions.Function1;

import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.entity.Result;
import kotlin.jvm.functions.Function3;
import io.reactivex.Single;

/**
 * 文章分页信息
 */
public final class ArticlePager extends DatedListLoader<Article, Object> {

    public final ArticleListFragment.PagerFactory factory;

    public ArticlePager(ArticleListFragment.PagerFactory pagerFactory, Function3 qVar, Function1 lVar) {
        super(qVar, lVar);
        this.factory = pagerFactory;
    }

    /**
     * Asks the CMS service for 20 articles before date, or the newest when date is null; returns
     * null when CATEGORY_ID is missing or empty.
     */
    public final Single<Result<List<Article>>> fetchArticles(Date date) {
        Single<Result<List<Article>>> jVar = null;
        Bundle args = factory.owner.getArgs();
        ArticleListFragment.Companion companion = ArticleListFragment.companion;
        String string = args.getString("CATEGORY_ID");

        if(string != null && !string.equals(""))
            jVar = CmsApi.INSTANCE.getCmsService().listArticles(string, date, 20);

        return jVar;
    }

    @Override
    public Single<Result<List<Article>>> fetchLatest(Object obj) {
        return fetchArticles(null);
    }

    @Override
    public Single<Result<List<Article>>> fetchSince(Date date, Object obj) {
        return fetchArticles(date);
    }
}
