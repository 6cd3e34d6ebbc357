/*
 * Turns a location string into display text by formatting it into the item_order_location resource
 * with the stored Context. CollectionOrderHolder passes it to CommonUtils.updateText for the
 * location line.
 */
package app.leader.search.holder;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.df.R;

public final class LocationFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {

    public final Context context;


    @Override
    public CharSequence invoke(String it) {
        String location = this.context.getString(R.string.item_order_location, it);
        return (CharSequence)location;
    }

    public LocationFormatter(Context context) {
        super(1);
        this.context = context;
    }


}
