/*
 * Wraps a location string in the item_order_location string resource and returns the formatted
 * text. OrderPanelHolder passes it to CommonUtils.setOptionalText as a one-argument function for
 * the location line of an order card.
 */
package app.leader.search.holder;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.df.R;

public final class AddressFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {
    public final Context context;

    public AddressFormatter(Context context) {
        super(1);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final CharSequence invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        // The argument goes in as the format argument of the resource string, so the caller only
        // ever supplies the bare location.
        String string = this.context.getString(R.string.item_order_location, str);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026.item_order_location, it)");
        return string;
    }
}
