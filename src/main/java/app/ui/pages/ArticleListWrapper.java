/*
 * One-argument function that wraps a list of articles, passed as is and possibly null, in a new
 * Box on each call; the shared INSTANCE means callers need no new wrapper per use.
 */
package app.ui.pages;

import java.util.List;

import app.common.Box;
import net.privilia.zhpg.entity.Article;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ArticleListWrapper extends Lambda<Box<List<? extends Article>>> implements Function1<List<? extends Article>, Box<List<? extends Article>>> {

    public static final ArticleListWrapper INSTANCE = new ArticleListWrapper();

    public ArticleListWrapper() {
        super(1);
    }

    @Override
    public Box<List<? extends Article>> invoke(final List<? extends Article> items) {
        return new Box<>(items);
    }
}
