/*
 * Dispatches clicks on the order detail screen by view id. The collection info view selects the
 * tab tagged with the collection information string resource, then calls onProgress(1) on every
 * attached fragment that implements ProgressListener. The house list view finishes the activity
 * with result code 10020. The map view shows a toast and calls openMap(10021). Other ids are
 * ignored.
 */
package app.order.review;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.common.ProgressListener;
import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.OrderDetailActivity;

public final class OrderDetailClickListener implements View.OnClickListener {
    public final OrderDetailActivity activity;

    @Override
    public final void onClick(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
        Activity activity;
        switch (it.getId()) {
            case R.id.collection_info: {
                // Tabs are matched by their Integer tag rather than by position, so the lookup
                // does not depend on tab order.
                TabLayout tabs = (TabLayout)this.activity.findCachedView(R.id.tabs);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tabs, "tabs");
                int tabCount = tabs.getTabCount();

                // The loop continues after a match, so if several tabs carry the same tag each is
                // selected in turn and the fragments are notified once per match.
                for(int i = 0; i < tabCount; ++i) {
                    TabLayout.Tab tab = ((TabLayout)this.activity.findCachedView(R.id.tabs)).getTabAt(i);
                    if (tab != null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tab, "tab");
                        Object tag = tab.getTag();
                        // A missing or non-Integer tag counts as no match.
                        if (!(tag instanceof Integer)) {
                            tag = null;
                        }

                        Integer id = (Integer)tag;
                        if (id != null && id == R.string.order_detail_tab_collection_information) {
                            tab.select();
                            androidx.fragment.app.FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");

                            // Every fragment held by the activity's fragment manager is notified,
                            // not only the one on the selected tab.
                            for(Fragment fragment : fragmentManager.getFragments()) {
                                if (fragment instanceof ProgressListener) {
                                    ((ProgressListener)fragment).onProgress(1);
                                }
                            }
                        }
                    }
                }

                return;
            }
            case R.id.house_list: {
                activity = (Activity)this.activity;
                int state = OrderDetailActivity.DEFAULT_STATE;
                // The result code is set before finish so the calling screen receives it with the
                // result.
                activity.setResult(10020);
                activity.finish();
                return;
            }
            case R.id.show_map: {
                App instance = App.instance;
                android.widget.Toast.makeText(instance, instance.getString(R.string.map_fly_to_location_notification), android.widget.Toast.LENGTH_SHORT).show();
                int state = OrderDetailActivity.DEFAULT_STATE;
                this.activity.openMap(10021);
                return;
            }
            default:
        }
    }

    public OrderDetailClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
