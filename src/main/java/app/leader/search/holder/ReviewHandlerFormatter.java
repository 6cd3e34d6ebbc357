/*
 * Kotlin one-argument function that turns a handler name into the review_handler HTML text using
 * the context it was built with. ReviewRecordHolder passes it to CommonUtils.updateText to format
 * the handler field.
 */
package app.leader.search.holder;

import android.content.Context;

import app.common.CommonUtils;
import net.privilia.zhpg.df.R;

public final class ReviewHandlerFormatter extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<String, CharSequence> {
    public final Context context;

    public ReviewHandlerFormatter(Context context) {
        // 1 is the arity Kotlin's Lambda expects for a one-argument function.
        super(1);
        this.context = context;
    }

    @Override
    public CharSequence invoke(String obj) {
        String it = (String) obj;
        // A null name fails here, before any formatting.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        return CommonUtils.getHtmlString(context, R.string.review_handler, it);
    }
}
