/*
 * Fragment that fills a statistics summary page from a Summary parcelable passed under KEY_DATA in
 * its arguments. For each of three measures (order count, amount and area), it writes the total
 * straight into one TextView and the filtered value into another through a formatted string
 * resource. Each missing value, and every value when the Summary itself is absent, falls back to
 * that measure's zero-value string resource. Views come from an id-keyed cache that is cleared
 * when the view is destroyed.
 */
package app.ui.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import n.a.a.a.a.search.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.Summary;

public final class SummaryFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.page_statistics_summary;
    }

    /**
     * Looks up a view by id and stores the findViewById result. When the fragment has no view, it
     * returns null and caches nothing. Null results are stored as well but still count as misses
     * on later calls.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps a later view from being handed views of the destroyed hierarchy.
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle args = getArgs();
        // The Summary may be null; every field read below checks for that.
        Summary summary = (Summary) args.getParcelable("KEY_DATA");
        // The zero text is loaded once and reused for both the total and the filtered order count.
        String zeroOrderCount = getString(R.string.statistics_zero_order_count);
        Intrinsics.checkNotNullExpressionValue(zeroOrderCount, "getString(R.string.statistics_zero_order_count)");
        TextView textView = (TextView) getCachedView(R.id.total_order_count);
        Intrinsics.checkNotNullExpressionValue(textView, "total_order_count");
        String totalOrderCount = summary != null ? summary.getTotalOrderCount() : null;
        // Example: a Summary whose total order count is "12" shows "12", while a null Summary or
        // null count shows the zero order count string.
        textView.setText(totalOrderCount != null ? totalOrderCount : zeroOrderCount);
        TextView textView2 = (TextView) getCachedView(R.id.filtered_order_count);
        Intrinsics.checkNotNullExpressionValue(textView2, "filtered_order_count");
        Object[] objArr = new Object[1];
        String filteredOrderCount = summary != null ? summary.getFilteredOrderCount() : null;
        objArr[0] = filteredOrderCount != null ? filteredOrderCount : zeroOrderCount;
        // The filtered value, or the zero text, becomes the single format argument of the
        // today-filtered order string.
        textView2.setText(getString(R.string.statistics_summary_today_filtered_order_count, objArr));
        String zeroAmount = getString(R.string.statistics_zero_amount);
        Intrinsics.checkNotNullExpressionValue(zeroAmount, "getString(R.string.statistics_zero_amount)");
        TextView textView3 = (TextView) getCachedView(R.id.total_amount_count);
        Intrinsics.checkNotNullExpressionValue(textView3, "total_amount_count");
        String totalAmountCount = summary != null ? summary.getTotalAmountCount() : null;
        // Same fallback as the order count, using the zero amount text.
        textView3.setText(totalAmountCount != null ? totalAmountCount : zeroAmount);
        TextView textView4 = (TextView) getCachedView(R.id.filtered_amount_count);
        Intrinsics.checkNotNullExpressionValue(textView4, "filtered_amount_count");
        Object[] objArr2 = new Object[1];
        String filteredAmountCount = summary != null ? summary.getFilteredAmountCount() : null;
        objArr2[0] = filteredAmountCount != null ? filteredAmountCount : zeroAmount;
        // The filtered amount fills the one argument of the today-filtered amount string.
        textView4.setText(getString(R.string.statistics_summary_today_filtered_amount_count, objArr2));
        String zeroArea = getString(R.string.statistics_zero_area);
        Intrinsics.checkNotNullExpressionValue(zeroArea, "getString(R.string.statistics_zero_area)");
        TextView textView5 = (TextView) getCachedView(R.id.total_area_count);
        Intrinsics.checkNotNullExpressionValue(textView5, "total_area_count");
        String totalAreaCount = summary != null ? summary.getTotalAreaCount() : null;
        // Same fallback again, using the zero area text.
        textView5.setText(totalAreaCount != null ? totalAreaCount : zeroArea);
        TextView textView6 = (TextView) getCachedView(R.id.filtered_area_count);
        Intrinsics.checkNotNullExpressionValue(textView6, "filtered_area_count");
        Object[] objArr3 = new Object[1];
        String filteredAreaCount = summary != null ? summary.getFilteredAreaCount() : null;
        objArr3[0] = filteredAreaCount != null ? filteredAreaCount : zeroArea;
        // The filtered area fills the one argument of the today-filtered area string.
        textView6.setText(getString(R.string.statistics_summary_today_filtered_area_count, objArr3));
    }

    // Clears the view lookup cache.
    @Override
    public void loadData() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Id-to-view cache created lazily by getCachedView and cleared by loadData.
     */
    public HashMap viewCache;
}
