/*
 * Builds the order-information tab. The tab label pair is kept in getData(). getFragment creates
 * an OrderInfoFragment whose arguments carry the order id and a flag mask taken from the factory's
 * position.
 */
package app.order.review;

import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;

import app.common.FragmentHolder;
import app.ui.pages.OrderInfoFragment;
import n.a.a.a.a.search.BaseFragment;
import kotlin.Pair;
import net.privilia.zhpg.df.R;

public final class TabFragmentFactory implements FragmentHolder {
	public final Pair<Integer, Integer> tab;
	public final OrderDetailFactory factory;

	public TabFragmentFactory(OrderDetailFactory factory) {
		this.factory = factory;
		Integer title = R.string.order_detail_tab_collection_information;
		// The same string resource fills both slots of the tab's pair.
		tab = new Pair<>(title, title);
	}

	@Override
	public Fragment getFragment() {
		BaseFragment fragment = new OrderInfoFragment();
		String orderId = factory.order.getId();
		fragment.getArgs().putString("KEY_ORDER_ID", orderId);
		int position = factory.position;
		// Each of the bits 1 to 64 maps to itself, so flags keeps only those bits of position. For
		// example, 37 (32+4+1) stays 37, and 200 (128+64+8) becomes 72 because 128 is not in the
		// map.
		SparseIntArray map = new SparseIntArray();
		map.put(1, 1);
		map.put(2, 2);
		map.put(4, 4);
		map.put(8, 8);
		map.put(16, 16);
		map.put(32, 32);
		map.put(64, 64);
		int size = map.size();
		int flags = 0;
		for (int i = 0; i < size; i++) {
			int key = map.keyAt(i);
			int value = map.valueAt(i);
			if ((position & key) != key) {
				value = 0;
			}
			flags |= value;
		}
		fragment.getArgs().putInt("KEY_FLAGS", flags);
		return fragment;
	}

	@Override
	public Object getData() {
		return tab;
	}
}
