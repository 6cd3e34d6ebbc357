/*
 * Loads article lists from the CMS service for the dated list loader, either from a given start
 * time or with no start time. The callback and transform are handed straight to the loader
 * superclass, and both fetches pass 10 as the second argument.
 */
package app.ui.pages;

import java.util.Date;
import java.util.List;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.common.DatedListLoader;
import app.network.api.CmsApi;

import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.entity.Result;

public final class ArticleDataSource extends DatedListLoader<Article, Object> {
    @Override
    public Single<Result<List<Article>>> fetchSince(Date startTime, Object param) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        return CmsApi.INSTANCE.getCmsService().getArticles(startTime, 10);
    }

    @Override
    public Single<Result<List<Article>>> fetchLatest(Object param) {
        // Differs from fetchSince only in passing null where the start time would go.
        return CmsApi.INSTANCE.getCmsService().getArticles(null, 10);
    }

    public ArticleDataSource(HomeFragment helper, Function3 callback, Function1 transform) {
        super(callback, transform);
    }
}
