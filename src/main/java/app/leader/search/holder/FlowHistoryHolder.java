/*
 * Fills one timeline entry for a flow history record: the flow node name, the executor, the
 * execution time and optional remarks, each formatted through a string resource. It hands the view
 * type and the item_timeline_content_flow_history layout to TimelineHolder. The node name is
 * colored with a span. The remarks block is shown or hidden depending on whether the record has
 * remarks.
 */
package app.leader.search.holder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.internal.view.SupportMenu;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.FlowHistory;
import android.text.Spanned;

public final class FlowHistoryHolder extends TimelineHolder<FlowHistory> {
    /**
     * This formatter is shared by every instance. SimpleDateFormat is not thread-safe, so it is
     * only suitable for bind calls on the UI thread.
     */
    public static final SimpleDateFormat timeFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Override // app.leader.search.holder.BaseHolder
    public void bind(int position, FlowHistory data) {
        Intrinsics.checkNotNullParameter(data, "data");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Context context = view.getContext();
        view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.flow_name);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.flow_name");
        String flowName = data.getFlowName();
        // A null or empty flow name becomes the empty string, so the resource always gets a
        // non-null argument.
        String name = flowName == null || flowName.length() == 0 ? "" : data.getFlowName();
        CharSequence string = context.getString(R.string.flow_history_flow_node, name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026_history_flow_node, name)");
        // With an empty name there is nothing to color, so the plain formatted text is used.
        if (name.length() != 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
            // The span runs from the last occurrence of the name to the end of the text, so it
            // covers the name and anything the resource places after it. Searching from the end
            // avoids matching an earlier copy inside the label. For example, if the formatted text
            // has 14 characters and ends with a 4-character name, indexes 10 to 14 are colored.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(SupportMenu.CATEGORY_MASK), kotlin.text.StringsKt.lastIndexOf(string, name, string.length() - 1, false), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string = spannableStringBuilder;
        }
        textView.setText(string);

        view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView2 = (TextView) view.findViewById(R.id.executor_name);
        Intrinsics.checkNotNullExpressionValue(textView2, "itemView.executor_name");
        // The executor value is passed to the resource as is, with no empty-value handling, unlike
        // the flow name.
        textView2.setText(context.getString(R.string.flow_history_executor_name, data.getExecutor()));

        view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView3 = (TextView) view.findViewById(R.id.time);
        Intrinsics.checkNotNullExpressionValue(textView3, "itemView.time");
        // format(Object) accepts a Date or a Number, so getTime() must return one of those or the
        // call throws IllegalArgumentException.
        textView3.setText(context.getString(R.string.flow_history_executed_time, timeFormat.format(data.getTime())));

        String info = data.getInfo();
        // Null or empty remarks hide the whole info layout and return early. The other path must
        // set it visible again, because a recycled view may have been hidden by an earlier
        // binding.
        if (info == null || info.length() == 0) {
            view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.info_layout);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "itemView.info_layout");
            linearLayout.setVisibility(View.GONE);
            return;
        }
        view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.info_layout);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "itemView.info_layout");
        linearLayout2.setVisibility(View.VISIBLE);
        view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView4 = (TextView) view.findViewById(R.id.info);
        Intrinsics.checkNotNullExpressionValue(textView4, "itemView.info");
        textView4.setText(context.getString(R.string.flow_history_remarks, data.getInfo()));
    }

    public FlowHistoryHolder(ViewGroup viewGroup, int viewType) {
        super(viewGroup, viewType, R.layout.item_timeline_content_flow_history);
        Intrinsics.checkNotNullParameter(viewGroup, "container");
    }
}
