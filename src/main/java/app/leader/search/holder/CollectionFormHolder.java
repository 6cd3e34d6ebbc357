/*
 * Renders a selectable collection form name row. Each item carries a State<Integer> holding the
 * selected position. bind shows the mark view and a white background when that value equals the
 * row's position, and otherwise hides the mark and clears the background. Taps go through
 * CollectionFormClick, which stores the new position in the state and then notifies the listener.
 */
package app.leader.search.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.State;
import app.model.form.CollectionFormName;

public final class CollectionFormHolder extends BaseHolder<CollectionFormName> {
    public final BaseHolder.ItemSelectedListener<CollectionFormName> listener;

    @Override // app.leader.search.holder.BaseHolder
    public void bind(int position, CollectionFormName data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Treating one index as the single selection only works if the rows share this state
        // object. The value is unboxed, so a null value would throw.
        State<Integer> state = data.state;
        // For example, with the state at 2, only the row bound at position 2 shows the mark; rows
        // 0, 1 and 3 take the else branch.
        if (state.getValue().intValue() == position) {
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            View findViewById = view.findViewById(R.id.mark);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.mark");
            findViewById.setVisibility(View.VISIBLE);
            this.itemView.setBackgroundResource(android.R.color.white);
        } else {
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            View findViewById2 = view.findViewById(R.id.mark);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.mark");
            findViewById2.setVisibility(View.GONE);
            view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // The background is cleared explicitly because a recycled view may still be white from
            // an earlier selected binding.
            view.setBackground(null);
        }

        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.text");
        textView.setText(data.value);
        // The position handed to the click handler is the bind-time position, which is what the
        // click writes into the state.
        this.itemView.setOnClickListener(new CollectionFormClick(this, state, position, data));
    }

    public CollectionFormHolder(ViewGroup viewGroup, BaseHolder.ItemSelectedListener<CollectionFormName> itemSelectedListener) {
        super(viewGroup, R.layout.item_collection_form_name);
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(itemSelectedListener, "mListener");
        this.listener = itemSelectedListener;
    }
}
