package app.leader.search.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import j0.p.b.Intrinsics;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.AttachmentType;

/**
 * Row that shows an attachment type's value as plain text. No click listener is set here, so
 * tapping the row does nothing in this holder.
 */
public final class AttachmentTypeHolder extends BaseHolder<AttachmentType> {
    @Override // app.leader.search.holder.BaseHolder
    public void bind(int position, AttachmentType data) {
        Intrinsics.e(data, "data");
        View view = this.itemView;
        Intrinsics.d(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.text);
        Intrinsics.d(textView, "itemView.text");
        textView.setText(data.getValue());
    }

    public AttachmentTypeHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_attachment_type);
        Intrinsics.e(viewGroup, "container");
    }
}
