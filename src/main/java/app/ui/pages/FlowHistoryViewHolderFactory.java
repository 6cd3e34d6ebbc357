/*
 * Builds the row holders for the flow history timeline: given the parent ViewGroup and the view
 * type, it returns a FlowHistoryHolder for that type. It keeps no state, so the single INSTANCE is
 * shared by every adapter FlowHistoryFragment creates.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.leader.search.holder.FlowHistoryHolder;
import app.leader.search.holder.TimelineHolder;
import net.privilia.zhpg.entity.typg.FlowHistory;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FlowHistoryViewHolderFactory extends Lambda<TimelineHolder<FlowHistory>>
        implements Function2<ViewGroup, Integer, TimelineHolder<FlowHistory>> {
    public static final FlowHistoryViewHolderFactory INSTANCE;
    @Override
    public TimelineHolder<FlowHistory> invoke(ViewGroup parent, Integer viewType) {
        ViewGroup container = (ViewGroup)parent;
        // The boxed Integer view type is unboxed before being passed on.
        int type = ((Number)viewType).intValue();
        Intrinsics.checkNotNullParameter(container, "container");
        return new FlowHistoryHolder(container, type);
    }


    static {
        INSTANCE = new FlowHistoryViewHolderFactory();
    }
    public FlowHistoryViewHolderFactory() {
        super(2);
    }
}
