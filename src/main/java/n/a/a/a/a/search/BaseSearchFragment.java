/*
 * Base for order pages that keep the order id in the fragment arguments under KEY_ORDER_ID, build
 * padded text labels for tables and notify a host activity that implements StateListener. loadData
 * runs two view-cache hooks that do nothing here. Subclasses override them to drop views kept by
 * id. Several methods are aliases that forward to saveOrderId, getArgs and configureTable.
 */
package n.a.a.a.a.search;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;

import app.common.StateListener;
import app.common.ValueListener;
import app.chart.text.TextLabel;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSearchFragment extends BaseFragment implements ValueListener {
    /**
     * Matches the label buildTextItem$default makes with default padding: text "", padding values
     * 2 and 1, and final argument 2.
     */
    public static final TextLabel EMPTY_TEXT = new TextLabel("", null, 2, 1, 2);

    /**
     * Mask bits 2 and 4 replace the horizontal and vertical padding with 1. Horizontal padding is
     * raised to at least 1 and then doubled, and vertical padding is raised to at least 1. For
     * example, mask 6 gives (2, 1), and horizontalPadding 3 with verticalPadding 0 and mask 0
     * gives (6, 1).
     */
    public static /* synthetic */ TextLabel buildTextItem$default(BaseSearchFragment baseSearchFragment, String text, int horizontalPadding, int verticalPadding, int mask, Object obj) {
        if ((mask & 2) != 0) {
            horizontalPadding = 1;
        }
        if ((mask & 4) != 0) {
            verticalPadding = 1;
        }
        Intrinsics.checkNotNullParameter(text, "text");
        return new TextLabel(text, null, Math.max(horizontalPadding, 1) * 2, Math.max(verticalPadding, 1) * 1, 2);
    }

    /**
     * Hides the table title and both sequence headers, and turns off the table's own vertical
     * scrolling.
     */
    public final void configureTable(SmartTable<?> smartTable) {
        Intrinsics.checkNotNullParameter(smartTable, "table");
        TableConfig config = smartTable.getConfig();
        config.setShowTableTitle(false);
        config.setShowXSequence(false);
        config.setShowYSequence(false);
        smartTable.setVerticalScrollable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadData();
    }

    public final void saveOrderId(String str) {
        Intrinsics.checkNotNullParameter(str, "orderId");
        getArgs().putString("KEY_ORDER_ID", str);
    }

    /**
     * Calls onFinish on the host only when it implements StateListener. Otherwise nothing happens.
     */
    public final void notifyHostStart() {
        FragmentActivity activity = getActivity();
        StateListener listener = (StateListener) (!(activity instanceof StateListener) ? null : activity);
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Returns null when no order id has been saved yet.
     */
    public final String getOrderId() {
        return getArgs().getString("KEY_ORDER_ID");
    }

    /**
     * Calls onLoadingStarted on the host only when it implements StateListener.
     */
    public final void notifyHostRefresh() {
        FragmentActivity activity = getActivity();
        StateListener listener = (StateListener) (!(activity instanceof StateListener) ? null : activity);
        if (listener != null) {
            listener.onLoadingStarted();
        }
    }

    public final void updateIfNotEmpty(String str, Function1<? super TextLabel, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "update");
        // Runs update only for non-null, non-empty text. Mask 6 applies both default paddings, so
        // the label is TextLabel(str, null, 2, 1, 2).
        if ((str == null || str.length() == 0) ^ true) {
            function1.invoke(buildTextItem$default(this, str, 0, 0, 6, null));
        }
    }

    /**
     * Other names the pages use: the order id under setTitle and setOrderId, the arguments under
     * obtainArguments, configureTable under setupTable.
     */
    public final void setTitle(String orderId) {
        saveOrderId(orderId);
    }

    public final void setOrderId(String orderId) {
        saveOrderId(orderId);
    }

    public final Bundle obtainArguments() {
        return getArgs();
    }

    public final void setupTable(SmartTable<?> smartTable) {
        configureTable(smartTable);
    }

    /**
     * Pages that keep views by id clear them here when their view goes away.
     */
    public void clearViewCache() {
    }

    public void clearFindViewByIdCache() {
    }

    @Override
    public void loadData() {
        // Both hooks are empty here, so loadData changes nothing unless a subclass overrides them.
        clearViewCache();
        clearFindViewByIdCache();
    }
}
