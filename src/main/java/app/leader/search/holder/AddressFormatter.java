package app.leader.search.holder;

import android.content.Context;

import j0.p.a.Function1;
import j0.p.b.Intrinsics;
import j0.p.b.Lambda;
import net.privilia.zhpg.df.R;

/**
 * Puts a location into the item_order_location template for the order row's location text. The
 * argument must not be null.
 */
public final class AddressFormatter extends Lambda implements Function1<String, CharSequence> {
    public final Context context;

    public AddressFormatter(Context context) {
        super(1);
        this.context = context;
    }

    @Override // j0.p.a.Function1
    public final CharSequence invoke(String str) {
        Intrinsics.e(str, "it");
        String string = this.context.getString(R.string.item_order_location, str);
        Intrinsics.d(string, "context.getString(R.stri\u2026.item_order_location, it)");
        return string;
    }
}
