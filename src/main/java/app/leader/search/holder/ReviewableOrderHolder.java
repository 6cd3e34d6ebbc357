/*
 * Fills one row of a list of reviewable collection orders from a ReviewableOrderInfo. bind reads
 * the order's house property and parcel land to build the field-code and area lines, then shows
 * either the latest review's status and time or a no-review notice, loads the order image, and
 * attaches a click listener. Every optional view is set explicitly to VISIBLE or GONE on each
 * path, so a holder bound again never keeps visibility left over from earlier data.
 */
package app.leader.search.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.model.ImageLoader2;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.HouseProperty;
import net.privilia.zhpg.entity.typg.ParcelLand;
import net.privilia.zhpg.entity.typg.ReviewRecord;
import net.privilia.zhpg.entity.typg.ReviewableOrderInfo;

public final class ReviewableOrderHolder extends BaseHolder {
    /**
     * One formatter shared by every instance, used to print the review's creation time as
     * year-month-day plus 24-hour time.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Stored from the constructor; bind does not read it directly but hands this holder to the
     * row's click listener.
     */
    public final BaseHolder.ItemSelectedListener<ReviewableOrderInfo> listener;

    /**
     * Expects a ReviewableOrderInfo and rejects null; getOrder() is dereferenced without a check.
     */
    public void bind(int position, Object data) {
        ReviewableOrderInfo target = (ReviewableOrderInfo)data;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "data");
        View itemView = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Context context = itemView.getContext();
        CollectionOrder order = target.getOrder();
        HouseProperty hp = order.getHp();
        String measuredArea = null;
        String fieldCode;
        // prefer the house property's field code, fall back to the parcel land's
        if (hp == null || (fieldCode = hp.getFieldCode()) == null) {
            // Also reached when the house property exists but has no field code, so the result is
            // null only when neither source supplies one.
            ParcelLand pl = order.getPl();
            fieldCode = pl != null ? pl.getFieldCode() : null;
        }

        TextView fieldCodeView = (TextView)itemView.findViewById(R.id.field_code);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fieldCodeView, "itemView.field_code");
        // The field code is inserted into a formatted string resource; with no code at all the
        // line is removed from layout rather than left blank.
        if (fieldCode != null) {
            fieldCodeView.setVisibility(View.VISIBLE);
            fieldCodeView.setText(context.getString(R.string.item_reviewable_order_field_code, fieldCode));
        } else {
            fieldCodeView.setVisibility(View.GONE);
        }

        HouseProperty houseProperty = order.getHp();
        String houseArea = houseProperty != null ? houseProperty.getHouseArea() : null;
        ParcelLand parcelLand = order.getPl();
        if (parcelLand != null) {
            measuredArea = parcelLand.getMeasuredArea();
        }
        TextView areaView = (TextView)itemView.findViewById(R.id.area_info);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(areaView, "itemView.area_info");
        // Four cases: both areas give the combined text, for example a house area of 120 and a
        // measured area of 300 fill both placeholders of the total-area string; one area uses its
        // own string; neither hides the line.
        if (houseArea == null && measuredArea == null) {
            areaView.setVisibility(View.GONE);
        } else {
            areaView.setVisibility(View.VISIBLE);
            if (houseArea != null && measuredArea != null) {
                areaView.setText(context.getString(R.string.item_reviewable_order_total_area, houseArea, measuredArea));
            } else if (houseArea != null) {
                areaView.setText(context.getString(R.string.item_reviewable_order_house_property_area, houseArea));
            } else if (measuredArea != null) {
                areaView.setText(context.getString(R.string.item_reviewable_order_parcel_land_area, measuredArea));
            }
        }

        ReviewRecord latestReview = target.getLatestReview();
        View shownView;
        // With a review, the no-review notice is hidden and the status and time are filled;
        // without one, status and time are hidden and only the notice remains.
        if (latestReview != null) {
            TextView noticeView = (TextView)itemView.findViewById(R.id.notice_no_review);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noticeView, "itemView.notice_no_review");
            noticeView.setVisibility(View.GONE);
            TextView statusView = (TextView)itemView.findViewById(R.id.status);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusView, "itemView.status");
            statusBlock:
            {
                int statusText;
                // Status 0, 1 and 2 map to the unhandled, handling and handled strings; any other
                // value hides the status line and skips the setText below through the labelled
                // break.
                switch (latestReview.getStatus()) {
                    case 0:
                        statusText = R.string.item_reviewable_order_review_status_unhandled;
                        break;
                    case 1:
                        statusText = R.string.item_reviewable_order_review_status_handling;
                        break;
                    case 2:
                        statusText = R.string.item_reviewable_order_review_status_handled;
                        break;
                    default:
                        // unknown status: show no status text
                        statusView.setVisibility(View.GONE);
                        break statusBlock;
                }
                statusView.setText(context.getString(statusText));
                statusView.setVisibility(View.VISIBLE);
            }

            String reviewTime = dateFormat.format(latestReview.getCreatedTime());
            TextView timeView = (TextView)itemView.findViewById(R.id.time);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeView, "itemView.time");
            timeView.setText(context.getString(R.string.item_reviewable_order_review_time, reviewTime));
            // The time view's visibility is not set in this branch; whichever view is picked here
            // is made visible once after the branch.
            shownView = timeView;
        } else {
            TextView statusView = (TextView)itemView.findViewById(R.id.status);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusView, "itemView.status");
            statusView.setVisibility(View.GONE);
            TextView timeView = (TextView)itemView.findViewById(R.id.time);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeView, "itemView.time");
            timeView.setVisibility(View.GONE);
            TextView noticeView = (TextView)itemView.findViewById(R.id.notice_no_review);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noticeView, "itemView.notice_no_review");
            shownView = noticeView;
        }
        shownView.setVisibility(View.VISIBLE);

        // The order image is loaded through the Glide request builder, showing the default order
        // drawable until it arrives and caching both source and transformed data on disk.
        com.bumptech.glide.RequestBuilder request = ImageLoader2.with(context).load(order.getImageUrl()).placeholder(R.drawable.default_order_image).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        View iconParent = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconParent, "itemView");
        request.into((ImageView)iconParent.findViewById(R.id.icon));
        // A new listener is made on every bind, so it always carries the current position and data
        // rather than those of an earlier bind.
        this.itemView.setOnClickListener(new ReviewableOrderClickListener(this, position, target));
    }

    /**
     * Passes the row layout id to BaseHolder, then rejects a null container or listener before
     * storing the listener.
     */
    public ReviewableOrderHolder(ViewGroup container, BaseHolder.ItemSelectedListener<ReviewableOrderInfo> mListener) {
        super(container, R.layout.item_reviewable_order);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.listener = mListener;
    }
}
