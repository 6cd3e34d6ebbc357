/*
 * Abstract base for timeline rows. It inflates the shared item_timeline frame, puts the subclass's
 * content layout inside its CardView, and sets which connector lines the TimelineView draws from
 * orientation.
 */
package app.leader.search.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.github.vipulasri.timelineview.TimelineView;

import net.privilia.zhpg.df.R;

public abstract class TimelineHolder<T> extends BaseHolder<T> {
    public TimelineHolder(ViewGroup container, int orientation, int contentLayout) {
        super(container, R.layout.item_timeline);
        // Passing the CardView as root attaches the inflated content to it.
        LayoutInflater.from(this.itemView.getContext()).inflate(contentLayout, (ViewGroup)((CardView)this.itemView.findViewById(R.id.content)));
        TimelineView timeline = (TimelineView)this.itemView.findViewById(R.id.timeline);

        // 1 hides the start line, 2 the end line, 3 both; any other orientation draws both.
        timeline.initLine(orientation);
    }
}
