/*
 * Fills the search-list screen with wiki content. fetchCategories loads the wiki categories from
 * the CMS service, createTabItem turns each category into a WikiTab, and createFragment supplies
 * the ArticleSearchPage used for searching. resolveFragment maps a fragment back to that search
 * page.
 */
package net.privilia.zhpg.ui.activity;

import androidx.fragment.app.Fragment;

import io.reactivex.Single;

import java.util.List;

import app.common.FragmentHolder;
import app.network.api.CmsApi;
import app.order.review.list.SearchListActivity;
import app.ui.pages.ArticleListFragment;
import app.ui.pages.ArticleSearchPage;
import n.a.a.a.a.search.SearchListFragment;

import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.entity.ContentCategory;
import net.privilia.zhpg.entity.Result;

/**
 * The wiki: one tab of articles per wiki category, and the search bar searching all of them.
 */
public final class WikiActivity extends SearchListActivity<Article> {

    @Override
    public SearchListFragment resolveFragment(Fragment parent) {
        // Any other fragment yields null.
        if (parent instanceof ArticleSearchPage)
            return (ArticleSearchPage) parent;
        return null;
    }

    @Override
    public SearchListFragment createFragment() {
        return new ArticleSearchPage();
    }

    @Override
    public Single<Result<List<ContentCategory>>> fetchCategories() {
        return CmsApi.INSTANCE.getCmsService().listWikiCategories();
    }

    @Override
    public FragmentHolder<String> createTabItem(ContentCategory category) {
        return new WikiTab(category);
    }

    /**
     * The tab title is the category name; the page lists that category's articles under it.
     */
    public static final class WikiTab implements FragmentHolder<String> {
        public final ContentCategory category;

        public WikiTab(ContentCategory category) {
            this.category = category;
        }

        @Override
        public Fragment getFragment() {
            // Each call builds a new fragment, named after the category, with the category id in
            // its arguments under CATEGORY_ID.
            ArticleListFragment fragment = new ArticleListFragment(category.getName());
            fragment.getArgs().putString("CATEGORY_ID", category.getId());
            return fragment;
        }

        @Override
        public String getData() {
            // Serves as the tab's title.
            return category.getName();
        }
    }
}
