package app.ui.pages;

import java.util.List;

import app.common.Box;
import net.privilia.zhpg.entity.Article;

public final class ArticleListWrapper extends j0.p.b.j implements j0.p.a.l<List<? extends Article>, Box<List<? extends Article>>> {

    public static final ArticleListWrapper INSTANCE = new ArticleListWrapper();

    public ArticleListWrapper() {
        super(1);
    }

    /**
     * Each call wraps the given list in a new Box.
     */
    @Override
    public Box<List<? extends Article>> b(final List<? extends Article> items) {
        return new Box<>(items);
    }
}
