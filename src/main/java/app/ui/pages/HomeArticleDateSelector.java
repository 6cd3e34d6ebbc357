/*
 * Kotlin function mapping an article to its updated date; INSTANCE is one shared copy, since the
 * selector holds no state.
 */
package app.ui.pages;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import net.privilia.zhpg.entity.Article;

public final class HomeArticleDateSelector implements Function1<Article, Date> {

    @Override
    public Date invoke(Article it) {
        return it.getUpdatedDate();
    }

    public HomeArticleDateSelector() {
    }

    public static final HomeArticleDateSelector INSTANCE = new HomeArticleDateSelector();
}
