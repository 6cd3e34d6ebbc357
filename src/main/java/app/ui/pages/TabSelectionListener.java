/*
 * A tab listener for the house-choice page that binds one of two resettlement strategies on
 * selection: tab tag 0 binds startStrategy at index 0, and tag 1 binds endStrategy at index 1.
 */
package app.ui.pages;

import n.a.a.widget.TabListener;

import com.google.android.material.tabs.TabLayout;

import net.privilia.zhpg.entity.typg.ResettlementStrategy;

public final class TabSelectionListener extends TabListener {
    public final HouseChoiceFragment page;
    public final ResettlementStrategy startStrategy;
    public final ResettlementStrategy endStrategy;

    public TabSelectionListener(HouseChoiceFragment houseChoiceFragment, ResettlementStrategy startStrategy, ResettlementStrategy endStrategy) {
        this.page = houseChoiceFragment;
        this.startStrategy = startStrategy;
        this.endStrategy = endStrategy;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Object tag;
        if (tab != null) {
            tag = tab.getTag();
        } else {
            tag = null;
        }
        // A null tab, a missing tag or a non-Integer tag yields null, so the selection is ignored.
        // Integer tags other than 0 or 1 fall through both checks and are ignored as well.
        Integer position = tag instanceof Integer ? ((Integer) tag) : null;
        if (position != null) {
            int index = position.intValue();
            if (index == 0) {
                this.page.bindStrategy(0, this.startStrategy);
                return;
            }
            if (index == 1) {
                this.page.bindStrategy(1, this.endStrategy);
            }
        }
    }
}
