/*
 * Handles the answer to whether the Me page should offer a review entry. When the Result's data is
 * exactly TRUE, it rebuilds the menu list: a new review entry whose click goes to
 * ReviewableOrderClickListener, then the two given menu items, a divider and the button item. This
 * list is set on the fragment's lazily created adapter, which is then attached to the items
 * RecyclerView. A false or null answer leaves the list as it was.
 */
package app.ui.pages;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import app.leader.search.adapter.MultiTypeAdapter;
import app.model.ClientParam;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ReviewItemsConsumer<T> implements Consumer {
    public final MeFragment.MenuItem otherItem;
    public final MeFragment.MenuItem secondItem;
    public final MeFragment.ButtonItem reviewItem;
    public final Context context;
    public final MeFragment fragment;

    public ReviewItemsConsumer(MeFragment meFragment, Context context, MeFragment.MenuItem menuItem, MeFragment.MenuItem menuItem2, MeFragment.ButtonItem buttonItem) {
        this.fragment = meFragment;
        this.context = context;
        this.otherItem = menuItem;
        this.secondItem = menuItem2;
        this.reviewItem = buttonItem;
    }

    @Override
    public void accept(Object obj) {
        // Comparing with Boolean.TRUE treats null data like false instead of failing on unboxing.
        if (Intrinsics.areEqual((Boolean) ((Result) obj).getData(), Boolean.TRUE)) {
            MeFragment.MenuItem menuItem = new MeFragment.MenuItem(R.drawable.ic_page_me_review, R.string.page_me_review, new ReviewableOrderClickListener(this));
            RecyclerView recyclerView = (RecyclerView) this.fragment.findViewCached(R.id.items);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "items");
            MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.fragment.adapterLazy.getValue();
            // The array order is the on-screen order, so the review entry comes first and the
            // button item last.
            multiTypeAdapter.setItems(CollectionsKt.arrayListOf(new ClientParam[]{menuItem, this.otherItem, this.secondItem, new MeFragment.DividerItem(), this.reviewItem}));
            recyclerView.setAdapter(multiTypeAdapter);
        }
    }
}
