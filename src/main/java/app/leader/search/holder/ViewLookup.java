package app.leader.search.holder;

import android.view.View;
import android.widget.TextView;

import net.privilia.zhpg.df.R;

public final class ViewLookup extends j0.p.b.j implements j0.p.a.a<TextView> {
    public final int kind;
    public final Object holder;

    public ViewLookup(int kind, Object holder) {
        super(0);
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public TextView c() {
        View itemView;
        // Kind 0 finds the time view and kind 1 the title view; holder must be a
        // SearchResultHolder.
        switch(this.kind) {
            case 0:
                itemView = ((SearchResultHolder)this.holder).itemView;
                j0.p.b.i.d(itemView, "itemView");
                return (TextView)itemView.findViewById(R.id.time);
            case 1:
                itemView = ((SearchResultHolder)this.holder).itemView;
                j0.p.b.i.d(itemView, "itemView");
                return (TextView)itemView.findViewById(R.id.title);
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}
