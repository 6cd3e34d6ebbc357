package app.ui.pages;

import android.view.ViewGroup;

import app.leader.search.holder.FlowHistoryHolder;
import app.leader.search.holder.TimelineHolder;
import net.privilia.zhpg.entity.typg.FlowHistory;

/**
 * Stateless and shared; every call creates a new FlowHistoryHolder.
 */
public final class FlowHistoryViewHolderFactory extends j0.p.b.j
        implements j0.p.a.p<ViewGroup, Integer, TimelineHolder<FlowHistory>> {
    public static final FlowHistoryViewHolderFactory INSTANCE;
    @Override
    public Object a(Object parent, Object viewType) {
        ViewGroup container = (ViewGroup)parent;
        int type = ((Number)viewType).intValue();
        j0.p.b.i.e(container, "container");
        // The view type is passed through unchanged.
        return new FlowHistoryHolder(container, type);
    }


    static {
        INSTANCE = new FlowHistoryViewHolderFactory();
    }
    public FlowHistoryViewHolderFactory() {
        super(2);
    }
}
