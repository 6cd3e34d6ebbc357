package n.a.a.widget;

import com.google.android.material.tabs.TabLayout;

/**
 * Both callbacks do nothing; subclasses override only the ones they use.
 */
public class TabListener implements com.google.android.material.tabs.TabLayout.d {
    @Override
    public void b(TabLayout.g tab) {

    }

    @Override
    public void a(TabLayout.g tab) {

    }
}
