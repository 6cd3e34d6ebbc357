/*
 * Tab entry for an order's protocol page. getData returns a pair of identical string resource ids.
 * getFragment builds a ProtocolFragment whose arguments carry the order id and a show-attachments
 * flag taken from the factory's position bits.
 */
package app.order.review;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.common.FragmentHolder;
import app.ui.pages.ProtocolFragment;
import n.a.a.a.a.search.BaseFragment;
import net.privilia.zhpg.df.R;

public final class ProtocolTab implements FragmentHolder {
    public ProtocolTab(CollectionOrderViewFactory collectionOrderViewFactory) {
        this.factory = collectionOrderViewFactory;
        this.data = new kotlin.Pair<>(Integer.valueOf(R.string.order_detail_tab_protocol), Integer.valueOf(R.string.order_detail_tab_protocol));
    }

    public final CollectionOrderViewFactory factory;
    public final kotlin.Pair<Integer, Integer> data;

    @Override
    public Object getData() {
        return this.data;
    }

    @Override
    public Fragment getFragment() {
        BaseFragment protocolFragment = new ProtocolFragment();
        String id = this.factory.order.getId();
        // Only bit 512 is tested. For example, position 515 (512 + 3) gives true, and position 3
        // gives false.
        boolean z = (this.factory.position & 512) == 512;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "orderId");
        Bundle args = protocolFragment.getArgs();
        args.putString("KEY_ORDER_ID", id);
        args.putBoolean("KEY_SHOW_ATTACHMENTS", z);
        return protocolFragment;
    }
}
