/*
 * Binds a ClientCollectionOrder to an order card. The card has a field-code header, a thumbnail, a
 * house area row, a land area row and a location line. The wrapped CollectionOrder may carry a
 * house property, a parcel of land or both, and each section is shown or hidden from whichever
 * data is present. Dividers appear only between visible sections, and the card background marks
 * the selected order by comparing the shared state with the order id. selectOrder notifies the
 * OrderListener and then records the order id as selected.
 */
package app.leader.search.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import app.model.ImageLoader2;
import app.common.CommonUtils;
import app.model.form.ClientCollectionOrder;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.HouseProperty;
import net.privilia.zhpg.entity.typg.ParcelLand;
import net.privilia.zhpg.widget.FitImageView;
import unnamed.ChoiceClickListener;
import unnamed.CollectionOrderClick;
import android.text.Spanned;

public final class OrderPanelHolder extends BaseHolder<ClientCollectionOrder> {
    /**
     * Receives the context, the order and an int type when an order is chosen; the constructor
     * rejects null.
     */
    public final OrderListener listener;

    public interface OrderListener {
        void onOrderClick(Context context, CollectionOrder order, int type);
    }

    /**
     * The listener is called before the state changes, so anything it reads from the state is
     * still the previous selection. Cards show the new highlight only after rebinding, since bind
     * compares the state with each order's id.
     */
    public static final void selectOrder(OrderPanelHolder holder, Context context, ClientCollectionOrder data, int type) {
        holder.listener.onOrderClick(context, data.core, type);
        data.state.setValue(data.core.getId());
    }

    @Override // app.leader.search.holder.BaseHolder
    public void bind(int position, ClientCollectionOrder data) {
        Intrinsics.checkNotNullParameter(data, "data");

        View viewItem = this.itemView;
        Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
        Context ctx = viewItem.getContext();
        // core holds the order itself, while data.state is the selection shared across cards.
        CollectionOrder core = data.core;

        // 头部：编号
        HouseProperty hp = core.getHp();
        // The field code comes from the house property first and falls back to the parcel. An
        // order with only a parcel that has a code still shows the header.
        String fieldCode = hp != null ? hp.getFieldCode() : null;
        if (fieldCode == null) {
            ParcelLand pl = core.getPl();
            fieldCode = pl != null ? pl.getFieldCode() : null;
        }
        // The location-area click listener is attached only on this branch, when a field code
        // exists.
        if (fieldCode != null) {
            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            ConstraintLayout constraintLayout = (ConstraintLayout) viewItem.findViewById(R.id.head_layout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "itemView.head_layout");
            constraintLayout.setVisibility(View.VISIBLE);

            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            TextView textView = (TextView) viewItem.findViewById(R.id.field_code);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.field_code");
            textView.setText(ctx.getString(R.string.item_order_field_code, fieldCode));

            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            LinearLayout linearLayout = (LinearLayout) viewItem.findViewById(R.id.order_location);
            // The first argument, 0, tells this listener apart from the whole-card listener built
            // with 1 at the end of bind.
            linearLayout.setOnClickListener(new CollectionOrderClick(0, this, ctx, data));
        } else {
            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            ConstraintLayout constraintLayout2 = (ConstraintLayout) viewItem.findViewById(R.id.head_layout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "itemView.head_layout");
            constraintLayout2.setVisibility(View.GONE);
        }

        // 加载图片
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = ImageLoader2.with(ctx)
                .load(core.getImageUrl())
                .placeholder(R.drawable.default_order_image)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        // The placeholder shows while the image loads, and disk caching uses
        // DiskCacheStrategy.ALL, as for house photos.
        viewItem = this.itemView;
        Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
        // The layout's icon must be a FitImageView for this cast to succeed.
        requestBuilder.into((FitImageView) viewItem.findViewById(R.id.icon));
        Intrinsics.checkNotNullExpressionValue(ctx, "context");

        // 区域
        int areaColor = ctx.getResources().getColor(R.color.color_item_order_area);
        // The house section appears only when the order has a house property with a non-null house
        // area.
        HouseProperty hp2 = core.getHp();
        String houseArea = hp2 != null ? hp2.getHouseArea() : null;
        if (houseArea != null) {
            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            ConstraintLayout constraintLayout3 = (ConstraintLayout) viewItem.findViewById(R.id.house_layout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "itemView.house_layout");
            constraintLayout3.setVisibility(View.VISIBLE);

            String str = ctx.getString(R.string.item_order_house_property_area_label);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.stri\u2026ouse_property_area_label)");

            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            TextView textView2 = (TextView) viewItem.findViewById(R.id.house_area);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.house_area");
            SpannableString spanStr = new SpannableString(str + houseArea);
            // Only the value after the label is colored. With a 5-character label and an area of
            // "120.5", the span runs from index 5 to 10.
            spanStr.setSpan(new ForegroundColorSpan(areaColor), str.length(), spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(spanStr);

            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            ConstraintLayout constraintLayout4 = (ConstraintLayout) viewItem.findViewById(R.id.house_layout);
            // The same listener class serves both area rows. It gets 0 here and 1 for the land
            // row, plus the area color, this holder, the context and the data.
            constraintLayout4.setOnClickListener(new ChoiceClickListener(0, areaColor, this, ctx, data));
        } else {
            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            ConstraintLayout constraintLayout5 = (ConstraintLayout) viewItem.findViewById(R.id.house_layout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout5, "itemView.house_layout");
            // Hiding the row on this path resets a recycled card that showed a house area before.
            constraintLayout5.setVisibility(View.GONE);
        }

        // 区域——土地
        ParcelLand pl2 = core.getPl();
        // The land section mirrors the house section but is driven by the parcel's measured area.
        String measuredArea = pl2 != null ? pl2.getMeasuredArea() : null;
        if (measuredArea != null) {
            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            ConstraintLayout constraintLayout6 = (ConstraintLayout) viewItem.findViewById(R.id.land_layout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout6, "itemView.land_layout");
            constraintLayout6.setVisibility(View.VISIBLE);

            String str2 = ctx.getString(R.string.item_order_parcel_land_area_label);
            Intrinsics.checkNotNullExpressionValue(str2, "context.getString(R.stri\u2026r_parcel_land_area_label)");

            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            TextView textView3 = (TextView) viewItem.findViewById(R.id.land_area);
            Intrinsics.checkNotNullExpressionValue(textView3, "itemView.land_area");
            SpannableString spanStr2 = new SpannableString(str2 + measuredArea);
            spanStr2.setSpan(new ForegroundColorSpan(areaColor), str2.length(), spanStr2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView3.setText(spanStr2);

            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            ConstraintLayout constraintLayout7 = (ConstraintLayout) viewItem.findViewById(R.id.land_layout);
            // Type 1 marks the land row for the shared listener class.
            constraintLayout7.setOnClickListener(new ChoiceClickListener(1, areaColor, this, ctx, data));
        } else {
            viewItem = this.itemView;
            Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
            ConstraintLayout constraintLayout8 = (ConstraintLayout) viewItem.findViewById(R.id.land_layout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout8, "itemView.land_layout");
            constraintLayout8.setVisibility(View.GONE);
        }

        // 位置信息

        ParcelLand pl3 = core.getPl();
        // The location prefers the parcel's location and falls back to the house address, so it
        // may still be null here.
        String location = pl3 != null ? pl3.getLocation() : null;
        if (location == null) {
            HouseProperty hp3 = core.getHp();
            location = hp3 != null ? hp3.getAddress() : null;
        }
        viewItem = this.itemView;
        Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
        TextView textView4 = (TextView) viewItem.findViewById(R.id.location_info);
        Intrinsics.checkNotNullExpressionValue(textView4, "itemView.location_info");
        // setOptionalText receives the possibly null location and the formatter. The divider logic
        // below reads this text view's visibility, so this call must come first.
        CommonUtils.setOptionalText(textView4, location, new AddressFormatter(ctx));

        // 分割线

        View[] viewsArr = new View[3];
        // The divider at index i is the one revealed after section i once a later section turns
        // out visible.
        viewItem = this.itemView;
        Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
        viewsArr[0] = viewItem.findViewById(R.id.divider1);

        viewItem = this.itemView;
        Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
        viewsArr[1] = viewItem.findViewById(R.id.divider2);
        // The location line is last, so no divider follows it and its slot stays null.
        viewsArr[2] = null;

        // 显示的项目布尔值组
        Boolean[] boolArr = new Boolean[3];
        viewItem = this.itemView;
        Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
        ConstraintLayout constraintLayout9 = (ConstraintLayout) viewItem.findViewById(R.id.house_layout);
        Intrinsics.checkNotNullExpressionValue(constraintLayout9, "itemView.house_layout");
        // 0 is View.VISIBLE; both INVISIBLE and GONE count as hidden for divider purposes.
        boolArr[0] = constraintLayout9.getVisibility() == 0;

        viewItem = this.itemView;
        Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
        ConstraintLayout constraintLayout10 = (ConstraintLayout) viewItem.findViewById(R.id.land_layout);
        Intrinsics.checkNotNullExpressionValue(constraintLayout10, "itemView.land_layout");
        boolArr[1] = constraintLayout10.getVisibility() == 0;

        viewItem = this.itemView;
        Intrinsics.checkNotNullExpressionValue(viewItem, "itemView");
        TextView textView5 = (TextView) viewItem.findViewById(R.id.location_info);
        Intrinsics.checkNotNullExpressionValue(textView5, "itemView.location_info");
        boolArr[2] = textView5.getVisibility() == 0;

        // 仅在两个可见项之间显示分割线
        int lastVisible = -1;
        // Each pass hides the divider at its own index, then, if its section is visible, reveals
        // the divider of the previous visible section. Because hiding index i always happens
        // before a later pass can reveal it, every divider is reset on each bind. Trace: with the
        // house hidden and land and location visible, divider1 stays hidden and divider2 is shown.
        // With only the house and the location visible, divider1 is shown and divider2 stays
        // hidden.
        for (int index = 0; index < 3; index++) {
            boolean visible = boolArr[index];
            View divider = viewsArr[index];
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
            if (visible) {
                if (lastVisible >= 0) {
                    View lastDivider = viewsArr[lastVisible];
                    if (lastDivider != null) {
                        lastDivider.setVisibility(View.VISIBLE);
                    }
                }
                // Sections that are hidden are skipped, so a divider bridges only visible
                // neighbors.
                lastVisible = index;
            }
        }

        // 设置选中项
        if (Intrinsics.areEqual(data.state.getValue(), data.core.getId())) {
            // The card counts as selected when the state equals this order's id by
            // Intrinsics.areEqual, which uses equals and treats two nulls as equal.
            this.itemView.setBackgroundResource(R.drawable.selected_client_collection_order_background);
        } else {
            // Unselected cards are reset to white, so a recycled card that was highlighted before
            // loses its highlight.
            this.itemView.setBackgroundResource(android.R.color.white);
        }

        // 设置点击
        this.itemView.setOnClickListener(new CollectionOrderClick(1, this, ctx, data));
    }

    public OrderPanelHolder(ViewGroup viewGroup, OrderListener orderListener) {
        super(viewGroup, R.layout.item_client_collection_order);
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(orderListener, "mListener");
        this.listener = orderListener;
    }
}
