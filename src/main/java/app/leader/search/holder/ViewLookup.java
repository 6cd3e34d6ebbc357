/*
 * Zero-argument function used as the initializer of SearchResultHolder's lazy view fields. Its
 * kind selects which view invoke looks up in the holder's itemView: 0 gives the time view, 1 the
 * title view.
 */
package app.leader.search.holder;

import android.view.View;
import android.widget.TextView;

import net.privilia.zhpg.df.R;

public final class ViewLookup extends kotlin.jvm.internal.Lambda<TextView> implements kotlin.jvm.functions.Function0<TextView> {
    public final int kind;
    /**
     * Typed as Object but cast to SearchResultHolder in invoke, so only that holder works here.
     */
    public final Object holder;

    public ViewLookup(int kind, Object holder) {
        // Declares a function arity of 0.
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public TextView invoke() {
        View itemView;
        switch(this.kind) {
            case 0:
                itemView = ((SearchResultHolder)this.holder).itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                return (TextView)itemView.findViewById(R.id.time);
            case 1:
                itemView = ((SearchResultHolder)this.holder).itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                return (TextView)itemView.findViewById(R.id.title);
            // Any kind other than 0 or 1 ends in a NullPointerException from throw null.
            default:
                throw null;
        }
    }
}
