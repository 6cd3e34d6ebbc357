/*
 * Maps one content category to a tab: its name is the tab's data, and getFragment builds the page
 * fragment for that category.
 */
package net.privilia.zhpg.ui.activity;

import androidx.fragment.app.Fragment;

import app.ui.pages.DocumentFilesFragment;
import n.a.a.a.a.search.BaseFragment;
import app.common.FragmentHolder;

import net.privilia.zhpg.entity.ContentCategory;

public final class CategoryTab implements FragmentHolder<String> {

    public final ContentCategory category;

    @Override
    public Fragment getFragment() {
        // Each call builds a new fragment and passes the category id in its arguments under
        // CATEGORY_ID.
        BaseFragment fragment = new DocumentFilesFragment();
        String id = category.getId();
        fragment.getArgs().putString("CATEGORY_ID", id);
        return fragment;
    }

    @Override
    public String getData() {
        return category.getName();
    }

    public CategoryTab(ContentCategory category) {
        this.category = category;
    }
}
