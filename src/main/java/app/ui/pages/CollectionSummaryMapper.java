/*
 * Turns a raw order-search result into a plain list result, and on the way writes a summary line
 * with the total into the host fragment. Only a result whose code is "1000" keeps its items and
 * updates the summary; any other code yields the same code and message with an empty list.
 */
package app.ui.pages;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.CollectionOrders;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result Mapper
 */
public final class CollectionSummaryMapper<T, R> implements Function {

    public CollectionSummaryMapper(OrderSearchFragment host) {
        this.host = host;
    }

    public final OrderSearchFragment host;

    @Override
    public Object apply(Object o) {
        Result<CollectionOrders> it = (Result<CollectionOrders>) o;
        Intrinsics.checkNotNullParameter(it, "it");

        Result<List<CollectionOrder>> t;
        if (Intrinsics.areEqual("1000", it.getCode())) {
            List<CollectionOrder> items = null;

            CollectionOrders orders = it.getData();
            if (orders != null) {
                // The summary reads prefix, total, suffix; with a 4-character prefix and a total
                // of 12, the red span covers characters 4 to 6.
                SpannableStringBuilder builder = new SpannableStringBuilder(
                        host.getString(net.privilia.zhpg.df.R.string.error_map_leader_search_result_summary_prefix));
                int len = builder.length();
                // A null total is shown as 0.
                builder.append(String.valueOf(orders.getTotal() != null ? orders.getTotal() : 0));
                // Exclusive-exclusive bounds keep the suffix appended next from taking on the red
                // color.
                builder.setSpan(
                        new ForegroundColorSpan(COLOR_ERROR_RED),
                        len, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(host.getString(net.privilia.zhpg.df.R.string.error_map_leader_search_result_summary_suffix));
                TextView summary = (TextView) host.findCachedView(net.privilia.zhpg.df.R.id.summary);
                Intrinsics.checkNotNullExpressionValue(summary, "summary");
                summary.setVisibility(View.VISIBLE);
                summary = (TextView) host.findCachedView(net.privilia.zhpg.df.R.id.summary);
                Intrinsics.checkNotNullExpressionValue(summary, "summary");
                summary.setText(builder);

                items = orders.getItems();
            }
            // A missing data object or item list becomes an empty list, so callers get a list
            // rather than null.
            if (items == null) {
                items = Collections.emptyList();
            }
            t = new Result<>(it.getCode(), it.getMsg(), items);
        } else {
            t = new Result<>(it.getCode(), it.getMsg(), Collections.emptyList());
        }
        return t;
    }

    /**
     * Opaque red in ARGB form.
     */
    private static final int COLOR_ERROR_RED = 0xFFFF0000;
}
