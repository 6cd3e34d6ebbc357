/*
 * Tab entry for an order's house photos. getData returns a pair of string resource ids for the
 * tab. getFragment builds a new HousePhotosFragment on each call and stores the factory's order id
 * in its arguments under KEY_ORDER_ID.
 */
package app.order.review;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.common.FragmentHolder;
import app.ui.pages.HousePhotosFragment;
import n.a.a.a.a.search.BaseFragment;
import net.privilia.zhpg.df.R;

public final class HousePhotosTab implements FragmentHolder {
    public HousePhotosTab(HousePhotosTabFactory housePhotosTabFactory) {
        this.factory = housePhotosTabFactory;
        // Both halves of the pair hold the same string resource.
        this.data = new kotlin.Pair<>(Integer.valueOf(R.string.order_detail_tab_house_photos), Integer.valueOf(R.string.order_detail_tab_house_photos));
    }

    public final HousePhotosTabFactory factory;
    public final kotlin.Pair<Integer, Integer> data;

    @Override
    public Object getData() {
        return this.data;
    }

    @Override
    public Fragment getFragment() {
        BaseFragment housePhotosFragment = new HousePhotosFragment();
        String id = this.factory.order.getId();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "orderId");
        // getArgs attaches a new Bundle when the fragment has none, so the put always reaches its
        // arguments.
        Bundle args = housePhotosFragment.getArgs();
        args.putString("KEY_ORDER_ID", id);
        return housePhotosFragment;
    }
}
