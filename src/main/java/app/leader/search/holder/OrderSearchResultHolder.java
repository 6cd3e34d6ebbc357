/*
 * Binds one CollectionOrder into a search result row: a cached image, field code, owner, location,
 * work group and to-do status, plus location icons and click handlers. Field code and location
 * each read from the house property and the parcel land, in opposite orders. Each icon is shown
 * only when its source exists, and every bind replaces all click listeners so a recycled row never
 * acts for an earlier order.
 */
package app.leader.search.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.ImageLoader2;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.User;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.HouseProperty;
import net.privilia.zhpg.entity.typg.ParcelLand;
import net.privilia.zhpg.entity.typg.WorkGroup;
import net.privilia.zhpg.widget.SquareImageView;
import unnamed.LocationClickListener;

//Search Result
public final class OrderSearchResultHolder extends BaseHolder {
    /**
     * Callback supplied when the holder is created; bind passes the whole holder to each
     * LocationClickListener it builds.
     */
    public final OrderClickListener listener;

    public OrderSearchResultHolder(ViewGroup container, OrderClickListener mListener) {
        // Hands the search-result row layout to BaseHolder.
        super(container, R.layout.item_leader_search_collection_order);
        
        listener = mListener;
    }

    @Override
    public void bind(int position, Object obj) {
        CollectionOrder data = (CollectionOrder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        View view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Context context = view.getContext();
        // Loads the order image with a placeholder and caches every form of the image on disk; the
        // request is finished when the image view is found.
        com.bumptech.glide.RequestBuilder request = ImageLoader2.with(context).load(data.getImageUrl()).placeholder(R.drawable.default_order_image).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        View view2 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        request.into((SquareImageView) view2.findViewById(R.id.image));
        View view3 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "itemView");
        TextView textView = (TextView) view3.findViewById(R.id.field_code);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "itemView.field_code");
        // Field code comes from the house property first and from the parcel land only when that
        // gives null. If both give null, the text is set to null and shows empty.
        HouseProperty hp = data.getHp();
        String fileCode = hp != null ? hp.getFieldCode() : null;
        if (fileCode == null) {
            ParcelLand pl = data.getPl();
            fileCode = pl != null ? pl.getFieldCode() : null;
        }
        textView.setText(fileCode);
        View view4 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "itemView");
        TextView textView2 = (TextView) view4.findViewById(R.id.owner);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "itemView.owner");
        User owner = data.getOwner();
        String realName = owner != null ? owner.getRealName() : null;
        textView2.setText(realName);
        View view5 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        TextView textView3 = (TextView) view5.findViewById(R.id.location);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "itemView.location");
        // Location uses the opposite order: the parcel land location first, then the house
        // address. An order with both shows the house field code but the land location.
        ParcelLand pl2 = data.getPl();
        String location = pl2 != null ? pl2.getLocation() : null;
        if (location == null) {
            HouseProperty hp2 = data.getHp();
            location = hp2 != null ? hp2.getAddress() : null;
        }
        textView3.setText(location);
        View view6 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view6, "itemView");
        TextView textView4 = (TextView) view6.findViewById(R.id.work_group);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "itemView.work_group");
        WorkGroup group = data.getGroup();
        String name = group != null ? group.getName() : null;
        textView4.setText(name);
        View view7 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view7, "itemView");
        TextView textView5 = (TextView) view7.findViewById(R.id.process);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView5, "itemView.process");
        View view8 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view8, "itemView");
        Context context2 = view8.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
        textView5.setText(data.getTodoStatus(context2));
        // One listener, built with 1, serves both location icons; the row itself gets a separate
        // listener built with 0.
        View.OnClickListener locationListener = new LocationClickListener(1, this, context, data);
        View view9 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view9, "itemView");
        SquareImageView landLocationIcon = (SquareImageView) view9.findViewById(R.id.land_location);
        // The else branch is needed because a recycled row
        // may still show the icon from an earlier order.
        if (data.getPl() != null) {
            landLocationIcon.setVisibility(View.VISIBLE);
            landLocationIcon.setOnClickListener(locationListener);
        } else {
            landLocationIcon.setVisibility(View.GONE);
        }
        View view10 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view10, "itemView");
        SquareImageView houseLocationIcon = (SquareImageView) view10.findViewById(R.id.house_location);
        // Same show-or-hide rule as the land icon, so an order with both a parcel and a house
        // shows both icons.
        if (data.getHp() != null) {
            houseLocationIcon.setVisibility(View.VISIBLE);
            houseLocationIcon.setOnClickListener(locationListener);
        } else {
            houseLocationIcon.setVisibility(View.GONE);
        }
        // Set on every bind so a recycled row does not keep the listener of the order it showed
        // before.
        this.itemView.setOnClickListener(new LocationClickListener(0, this, context, data));
    }

    /**
     * Callback receiving the context, the clicked order and an int.
     */
    public interface OrderClickListener {
        void onOrderClick(Context context, CollectionOrder collectionOrder, int i);
    }
}
