/*
 * Shows an attachment's name in a row inflated from item_attachment. Each bind fills the text and
 * installs an AttachmentClick, so taps reach the ItemSelectedListener given at construction.
 */
package app.leader.search.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.Attachment;

public final class AttachmentHolder extends BaseHolder<Attachment> {
    /**
     * Receives the bind-time position and the attachment of a tapped row; the constructor rejects
     * null.
     */
    public final BaseHolder.ItemSelectedListener<Attachment> listener;

    @Override // app.leader.search.holder.BaseHolder
    public void bind(int position, Attachment data) {
        Intrinsics.checkNotNullParameter(data, "data");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.text");
        textView.setText(data.getName());
        // A new listener is set on every bind because a recycled view may have shown another
        // attachment before. Without it, a tap would report the old position and data.
        this.itemView.setOnClickListener(new AttachmentClick(this, position, data));
    }

    public AttachmentHolder(ViewGroup viewGroup, BaseHolder.ItemSelectedListener<Attachment> itemSelectedListener) {
        super(viewGroup, R.layout.item_attachment);
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(itemSelectedListener, "mListener");
        this.listener = itemSelectedListener;
    }
}
