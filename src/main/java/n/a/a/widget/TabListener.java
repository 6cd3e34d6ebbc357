/*
 * TabLayout listener with empty bodies for all three callbacks, so a subclass overrides only the
 * ones it needs.
 */
package n.a.a.widget;

import com.google.android.material.tabs.TabLayout;

public class TabListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
