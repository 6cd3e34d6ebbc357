/*
 * Statistics page that shows three expropriation figures, the measured order count, land area and
 * house area, from an Expropriation parcelable stored under "KEY_DATA" in the fragment's
 * arguments. Views are looked up by id and kept in a cache, which loadData clears and
 * onDestroyView empties after the base teardown, so lookups after a new view is created search
 * that new view.
 */
package app.ui.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import n.a.a.a.a.search.BaseFragment;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.statistics.Expropriation;
import kotlin.jvm.internal.Intrinsics;

/**
 * 项目征收统计
 */
public final class ExpropriationStatisticsFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.page_statistics_expropriation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        Bundle args = getArgs();
        Expropriation expropriation = (Expropriation) args.getParcelable("KEY_DATA");
        String countStr = expropriation != null ? expropriation.getMeasuredOrderCount() : null;
        int count;
        // A count such as "42" shows as 42; a missing object, a missing count or text such as "4a"
        // shows as 0.
        if (countStr != null) {
            // 解析失败时按 0 处理
            Object r;
            try {
                r = Integer.parseInt(countStr);
            } catch (Throwable th) {
                r = th;
            }
            Integer num = (Integer)((r instanceof Throwable) ? null : r);


            count = (num != null ? num : 0);
        } else {
            count = 0;
        }

        TextView measuredOrderCount = (TextView) findCachedView(R.id.measured_order_count);
        Intrinsics.checkNotNullExpressionValue(measuredOrderCount, "measured_order_count");
        measuredOrderCount.setText(getString(R.string.statistics_order_count_format, count));

        TextView measuredLandArea = (TextView) findCachedView(R.id.measured_land_area);
        Intrinsics.checkNotNullExpressionValue(measuredLandArea, "measured_land_area");
        // Missing area values fall back to the zero-area string resource rather than leaving the
        // view empty.
        measuredLandArea.setText(expropriation != null && expropriation.getMeasuredLandArea() != null
                ? expropriation.getMeasuredLandArea()
                : getString(R.string.statistics_zero_area));

        TextView measuredHouseArea = (TextView) findCachedView(R.id.measured_house_area);
        Intrinsics.checkNotNullExpressionValue(measuredHouseArea, "measured_house_area");
        measuredHouseArea.setText(expropriation != null && expropriation.getMeasuredHouseArea() != null
                ? expropriation.getMeasuredHouseArea()
                : getString(R.string.statistics_zero_area));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadData();
    }

    @Override
    public void loadData() {
        HashMap hashMap = viewCache;
        if (hashMap != null)
            hashMap.clear();
    }

    public HashMap viewCache;

    /**
     * Returns null while the fragment has no view; otherwise looks an id up and keeps the result,
     * so later calls for it skip findViewById.
     */
    public View findCachedView(final int id) {
        if (viewCache == null)
            viewCache = new HashMap();

        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null)
                return null;
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
