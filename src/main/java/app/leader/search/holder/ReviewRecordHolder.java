/*
 * Binds one ReviewRecord into a numbered row. The status sets the index background, and the
 * creator, creation time, handler, optional update time and request are filled in as HTML strings.
 * The row click reports the position and record to the listener given at construction.
 */
package app.leader.search.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.common.CommonUtils;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.ReviewRecord;

public final class ReviewRecordHolder extends BaseHolder {
    /**
     * One formatter shared by all holders: 24-hour date and time, to the second.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Receives the bound position and record when the row is clicked.
     */
    public final ItemSelectedListener<ReviewRecord> listener;

    public ReviewRecordHolder(ViewGroup container, ItemSelectedListener<ReviewRecord> mListener) {
        super(container, R.layout.item_review_record);
        
        listener = mListener;
    }

    @Override
    public void bind(int position, Object obj) {
        ReviewRecord data = (ReviewRecord) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        View view = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Context context = view.getContext();
        // Status 0, 1 and 2 each choose a background for the index badge. Any other value leaves
        // whatever background the recycled row already had.
        int status = data.getStatus();
        if (status != 0) {
            if (status != 1) {
                if (status == 2) {
                    View view2 = this.itemView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    ((TextView) view2.findViewById(R.id.index)).setBackgroundResource(R.drawable.review_status_handled);
                }
            } else {
                View view3 = this.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                ((TextView) view3.findViewById(R.id.index)).setBackgroundResource(R.drawable.review_status_handling);
            }
        } else {
            View view4 = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "itemView");
            ((TextView) view4.findViewById(R.id.index)).setBackgroundResource(R.drawable.review_status_unhandled);
        }
        View view5 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view5, "itemView");
        TextView textView = (TextView) view5.findViewById(R.id.index);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "itemView.index");
        // Shows a 1-based number: position 0 displays "1".
        textView.setText(String.valueOf(position + 1));
        View view6 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view6, "itemView");
        TextView textView2 = (TextView) view6.findViewById(R.id.review_creator);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "itemView.review_creator");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        String creator = data.getCreator();
        // A null creator is shown as an empty name inside the creator string, not as a missing
        // line.
        textView2.setText(CommonUtils.getHtmlString(context, R.string.review_creator, creator == null ? "" : creator));
        View view7 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view7, "itemView");
        TextView textView3 = (TextView) view7.findViewById(R.id.created_time);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "itemView.created_time");
        textView3.setText(CommonUtils.getHtmlString(context, R.string.review_created_time, dateFormat.format(data.getCreatedTime())));
        View view8 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view8, "itemView");
        TextView textView4 = (TextView) view8.findViewById(R.id.review_handler);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "itemView.review_handler");
        // The handler text goes through CommonUtils.updateText, which uses ReviewHandlerFormatter
        // to build the review_handler HTML from the name.
        CommonUtils.updateText(textView4, data.getHandler(), new ReviewHandlerFormatter(context));
        View view9 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view9, "itemView");
        TextView textView5 = (TextView) view9.findViewById(R.id.update_time);
        // The update time is optional. Visibility is set in both branches so a recycled row does
        // not keep the line from an earlier record.
        if (data.getUpdateTime() != null) {
            textView5.setVisibility(View.VISIBLE);
            textView5.setText(CommonUtils.getHtmlString(context, R.string.review_update_time, dateFormat.format(data.getUpdateTime())));
        } else {
            textView5.setVisibility(View.GONE);
        }
        View view10 = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view10, "itemView");
        TextView itemView = (TextView) view10.findViewById(R.id.request);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView.request");
        itemView.setText(CommonUtils.getHtmlString(context, R.string.review_request, data.getRequest()));
        // A new listener on each bind captures this row's position and record.
        this.itemView.setOnClickListener(new ReviewRecordClickListener(this, position, data));
    }
}
