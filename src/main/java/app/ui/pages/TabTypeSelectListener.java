/*
 * Forwards tab selections on CompensationPage: a tab tagged with an Integer makes the owner show
 * that id through showTab, while null tabs and other tags are ignored.
 */
package app.ui.pages;

import com.google.android.material.tabs.TabLayout;

import n.a.a.widget.TabListener;

public final class TabTypeSelectListener extends TabListener {

    public TabTypeSelectListener(CompensationPage owner) {
        this.owner = owner;
    }

    public final CompensationPage owner;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Object value = tab != null ? tab.getTag() : null;
        Integer idValue = value instanceof Integer ? (Integer) value : null;
        if (idValue != null) {
            int id = idValue;
            owner.showTab(id);
        }
    }
}
