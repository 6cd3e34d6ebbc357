package app.ui.pages;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import net.privilia.zhpg.entity.Article;

public final class ArticleDateSelector2 implements Function1<Article, Date> {

    @Override
    public Date invoke(Article it) {
        return it.getUpdatedDate();
    }

    public ArticleDateSelector2() {
    }

    public static final ArticleDateSelector2 INSTANCE = new ArticleDateSelector2();
}
