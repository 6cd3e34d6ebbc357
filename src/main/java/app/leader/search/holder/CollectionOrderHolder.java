/*
 * Fills a collection-order row from a CollectionOrder that may carry a house property, a parcel of
 * land, or both, plus an owner. Each text line is shown only when its data is found and is set to
 * GONE otherwise: the field code, the owner name and ID card number, and an area line with
 * highlighted numbers. The location line goes through CommonUtils.updateText with a
 * LocationFormatter, and the order image loads through ImageLoader2 into the icon. A row tap goes
 * to the ItemSelectedListener with the bind position.
 */
package app.leader.search.holder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import app.common.CommonUtils;
import app.model.ImageLoader2;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.User;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.HouseProperty;
import net.privilia.zhpg.entity.typg.ParcelLand;
import android.text.Spanned;

public final class CollectionOrderHolder extends BaseHolder {
    /**
     * Receives row taps through OrderClickListener, which reads this field at click time.
     */
    public final BaseHolder.ItemSelectedListener<CollectionOrder> listener;

    @Override
    public void bind(int postion, Object data) {
        // data must be a CollectionOrder; any other type throws ClassCastException.
        CollectionOrder order = (CollectionOrder)data;
        View itemView = this.itemView;
        Context context = itemView.getContext();
        HouseProperty houseProperty = order.getHp();
        String fieldCode;
        // 房产没有编码时使用地块编码
        if (houseProperty == null || (fieldCode = houseProperty.getFieldCode()) == null) {
            ParcelLand parcelLand = order.getPl();
            fieldCode = parcelLand != null ? parcelLand.getFieldCode() : null;
        }

        // With no code from either source the line is set to GONE; its old text is left in place
        // but is not shown.
        if (fieldCode != null) {
            TextView fieldCodeView = (TextView)this.itemView.findViewById(R.id.field_code);
            fieldCodeView.setVisibility(View.VISIBLE);
            fieldCodeView = (TextView)this.itemView.findViewById(R.id.field_code);
            fieldCodeView.setText(context.getString(R.string.item_order_field_code, fieldCode));
        } else {
            TextView fieldCodeView = (TextView)this.itemView.findViewById(R.id.field_code);
            fieldCodeView.setVisibility(View.GONE);
        }

        User owner = order.getOwner();
        String ownerName;
        if (owner != null) {
            ownerName = owner.getRealName();
        } else {
            ownerName = null;
        }

        // The ID card number is read from the same owner as the name, so both are null whenever
        // there is no owner.
        User cardOwner = order.getOwner();
        String idCardNumber;
        if (cardOwner != null) {
            idCardNumber = cardOwner.getIdCardNumber();
        } else {
            idCardNumber = null;
        }

        TextView ownerView;
        // The line is shown if either the name or the ID card number is known. The missing one is
        // passed as an empty format argument.
        if (ownerName == null && idCardNumber == null) {
            ownerView = (TextView)this.itemView.findViewById(R.id.owner);
            ownerView.setVisibility(View.GONE);
        } else {
            ownerView = (TextView)this.itemView.findViewById(R.id.owner);
            ownerView.setVisibility(View.VISIBLE);
            ownerView = (TextView)this.itemView.findViewById(R.id.owner);
            ownerView.setText(context.getString(R.string.item_order_owner, ownerName != null ? ownerName : "", idCardNumber != null ? idCardNumber : ""));
        }

        HouseProperty areaHouseProperty = order.getHp();
        String houseArea;
        if (areaHouseProperty != null) {
            houseArea = areaHouseProperty.getHouseArea();
        } else {
            houseArea = null;
        }

        ParcelLand areaParcelLand = order.getPl();
        String parcelLandArea;
        if (areaParcelLand != null) {
            parcelLandArea = areaParcelLand.getMeasuredArea();
        } else {
            parcelLandArea = null;
        }

        TextView areaView;
        // The area line is hidden only when both areas are missing.
        if (houseArea == null && parcelLandArea == null) {
            areaView = (TextView)this.itemView.findViewById(R.id.area_info);
            areaView.setVisibility(View.GONE);
        } else {
            areaView = (TextView)this.itemView.findViewById(R.id.area_info);
            areaView.setVisibility(View.VISIBLE);
            // Label and value pieces are appended while each value's start and end are recorded,
            // so only the numbers get styled. With both areas present the text is: house label,
            // house area, divider, land label, land area. For example, if the house label is 4
            // characters and houseArea is "120", the recorded range is [4, 7).
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // 需要突出显示的面积数值区间
            ArrayList ranges = new ArrayList();
            int color = context.getResources().getColor(R.color.color_item_order_area);
            if (houseArea != null) {
                builder.append((CharSequence)context.getString(R.string.item_order_house_property_area_label));
                int start = builder.length();
                builder.append((CharSequence)houseArea);
                ranges.add(new Pair(start, builder.length()));
                // The divider is added only between two values, never after a lone house area.
                if (parcelLandArea != null) {
                    builder.append((CharSequence)context.getString(R.string.item_order_area_divider));
                }
            }

            if (parcelLandArea != null) {
                builder.append((CharSequence)context.getString(R.string.item_order_parcel_land_area_label));
                int start = builder.length();
                builder.append((CharSequence)parcelLandArea);
                ranges.add(new Pair(start, builder.length()));
            }

            Iterator iterator = ((Iterable)ranges).iterator();

            // Each recorded range is drawn 1.2 times larger in the area color. EXCLUSIVE_EXCLUSIVE
            // keeps the spans from growing over text inserted at their edges.
            while(iterator.hasNext()) {
                Pair range = (Pair)iterator.next();
                builder.setSpan(new RelativeSizeSpan(1.2F), ((Number)range.getFirst()).intValue(), ((Number)range.getSecond()).intValue(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(color), ((Number)range.getFirst()).intValue(), ((Number)range.getSecond()).intValue(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            TextView areaInfoView = (TextView)this.itemView.findViewById(R.id.area_info);
            areaInfoView.setText(builder);
        }

        String location;
        ParcelLand locationParcelLand = order.getPl();
        if (locationParcelLand != null) {
            location = locationParcelLand.getLocation();
        } else {
            location = null;
        }

        // The land's location is preferred; the house address is used only when the land is absent
        // or has no location.
        if (location == null) {
            HouseProperty addressHouseProperty = order.getHp();
            if (addressHouseProperty != null) {
                location = addressHouseProperty.getAddress();
            } else {
                location = null;
            }
        }

        TextView locationView = (TextView)this.itemView.findViewById(R.id.location);
        // LocationFormatter wraps the chosen text in the item_order_location string resource.
        CommonUtils.updateText(locationView, location, (Function1)(new LocationFormatter(context)));
        // The placeholder shows until the image arrives. DiskCacheStrategy.ALL caches both the
        // source data and the decoded, transformed resource on disk.
        com.bumptech.glide.RequestBuilder request = ImageLoader2.with(context).load(order.getImageUrl()).placeholder(R.drawable.default_order_image).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        itemView = this.itemView;
        request.into((ImageView)itemView.findViewById(R.id.icon));
        // The listener keeps this bind's position and order, which OrderClickListener hands to the
        // listener on tap.
        this.itemView.setOnClickListener((OnClickListener)(new OrderClickListener(this, postion, order)));
    }

    public CollectionOrderHolder(ViewGroup container, BaseHolder.ItemSelectedListener<CollectionOrder> listener) {
        super(container, R.layout.item_servant_collection_order);
        this.listener = listener;
    }
}
