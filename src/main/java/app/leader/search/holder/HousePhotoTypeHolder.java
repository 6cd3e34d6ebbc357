/*
 * Renders one selectable house photo type row. Like the collection form row, it marks itself
 * selected when the item's State<Integer> equals its position. It labels the row with the type
 * name and adds a colored count in parentheses when the count is positive. Taps go through
 * PhotoTypeClick, which stores the position in the state before notifying the listener.
 */
package app.leader.search.holder;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.internal.view.SupportMenu;

import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.State;
import net.privilia.zhpg.entity.typg.HousePhotoTypeItem;
import android.text.Spanned;

public final class HousePhotoTypeHolder extends BaseHolder<HousePhotoTypeItem> {
    public final BaseHolder.ItemSelectedListener<HousePhotoTypeItem> listener;

    @Override // app.leader.search.holder.BaseHolder
    public void bind(int position, HousePhotoTypeItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        State<Integer> state = data.getState();
        // For example, with the state at 0, the first row gets the mark and white background and
        // every other row takes the else branch.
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
            // The background is cleared so a recycled row that was selected earlier does not stay
            // white.
            view.setBackground(null);
        }

        // A count of zero or below shows the bare name with no parentheses.
        if (data.getCount() <= 0) {
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView = (TextView) view.findViewById(R.id.text);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.text");
            textView.setText(data.getName());
        } else {
            String str = data.getName() + "( ";
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            // length and length2 bracket just the count text. A count of 5 gives "Name( 5 )", and
            // a count of 150 is capped to "Name( 99+ )".
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(data.getCount() > 99 ? "99+" : String.valueOf(data.getCount()));
            int length2 = spannableStringBuilder.length();
            spannableStringBuilder.append(" )");
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            TextView textView2 = (TextView) view.findViewById(R.id.text);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.text");
            // Only the count is colored. For the name "Roof", "Roof( " is 6 characters, so a count
            // of 12 is colored from index 6 to 8 and " )" stays plain.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(SupportMenu.CATEGORY_MASK), length, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(spannableStringBuilder);
        }
        // The bind-time position is captured, and the click handler writes it into the shared
        // state.
        this.itemView.setOnClickListener(new PhotoTypeClick(this, state, position, data));
    }

    public HousePhotoTypeHolder(ViewGroup viewGroup, BaseHolder.ItemSelectedListener<HousePhotoTypeItem> itemSelectedListener) {
        super(viewGroup, R.layout.item_house_photo_type);
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(itemSelectedListener, "mListener");
        this.listener = itemSelectedListener;
    }
}
