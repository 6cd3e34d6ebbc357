package app.ui.pages;

/**
 * The wiki list fragment whose list ArticleListUpdater fills.
 */
public final class ArticleListHost {
    public final ArticleListFragment fragment;

    public ArticleListHost(ArticleListFragment fragment) {
        this.fragment = fragment;
    }
}
