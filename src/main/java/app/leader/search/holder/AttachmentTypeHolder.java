/*
 * Displays an attachment type's value text in a row inflated from item_attachment_type. Unlike the
 * attachment row it installs no click listener, so taps on these rows are not reported anywhere.
 */
package app.leader.search.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.AttachmentType;

public final class AttachmentTypeHolder extends BaseHolder<AttachmentType> {
    @Override // app.leader.search.holder.BaseHolder
    public void bind(int position, AttachmentType data) {
        Intrinsics.checkNotNullParameter(data, "data");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.text");
        // Setting the text on every bind overwrites whatever a recycled row showed before, which
        // is the only state this row has.
        textView.setText(data.getValue());
    }

    public AttachmentTypeHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.item_attachment_type);
        Intrinsics.checkNotNullParameter(viewGroup, "container");
    }
}
