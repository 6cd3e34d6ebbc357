/*
 * Singleton Kotlin function object that maps an Article to its updated date, for use wherever a
 * Function1 from Article to Date is expected.
 */
package app.ui.pages;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.entity.Article;

public final class ArticleDateSelector extends Lambda<Date> implements Function1<Article, Date> {
    public static final ArticleDateSelector INSTANCE = new ArticleDateSelector();

    public ArticleDateSelector() {
        super(1);
    }

    @Override
    public Date invoke(Article article) {
        // Throws on a null article, naming the parameter "it".
        Intrinsics.checkNotNullParameter(article, "it");
        return article.getUpdatedDate();
    }
}
