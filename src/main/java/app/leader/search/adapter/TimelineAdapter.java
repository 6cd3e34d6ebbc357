/*
 * Shows a vertical timeline in which the view type of each row tells its holder factory where the
 * row sits in the line. That type is worked out from the position and the current item count, then
 * passed straight to the factory so it can choose the line shape. The adapter has no methods to
 * change items, so callers edit the public list and send notifications themselves.
 */
package app.leader.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import app.leader.search.holder.TimelineHolder;
import app.model.ClientParam;

public final class TimelineAdapter<T extends ClientParam> extends RecyclerView.Adapter {
    /**
     * Receives the parent and the timeline view type, and builds a holder for that type.
     */
    public final Function2<ViewGroup, Integer, TimelineHolder<T>> holderFactory;
    public final ArrayList<T> items;

    public TimelineAdapter(Function2<? super ViewGroup, ? super Integer, ? extends TimelineHolder<T>> mHolderCreator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mHolderCreator, "mHolderCreator");
        
        holderFactory = (Function2) mHolderCreator;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the count, so appending an item changes the type of the old last
        // row: with 2 items the types are 1 and 2, and with 3 the second row becomes 0.
        int count = getItemCount();
        int lineType = TimelineView.getTimeLineViewType(position, count);
        // 3: the only item, 1: first, 2: last, 0: in between
        // For example, 4 items give types 1, 0, 0, 2, and 2 items give 1, 2.
        return lineType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // The view type goes through unchanged, so the factory alone decides how each line
        // position looks.
        return holderFactory.invoke(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimelineHolder timelineHolder = (TimelineHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timelineHolder, "holder");
        Object obj = items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "mItems[position]");
        // Unchecked cast back to the adapter's element type; the list holds only T.
        timelineHolder.bind(position, (T) obj);
    }
}
