package app.leader.search.holder;

import android.content.Context;

import app.common.CommonUtils;
import net.privilia.zhpg.df.R;

public final class ReviewHandlerFormatter extends j0.p.b.j implements j0.p.a.l<String, CharSequence> {
    public final Context context;

    public ReviewHandlerFormatter(Context context) {
        super(1);
        this.context = context;
    }

    /**
     * Wraps a non-null handler name in the review_handler HTML string. A null argument fails the
     * check before any formatting.
     */
    @Override
    public Object b(Object obj) {
        String it = (String) obj;
        j0.p.b.i.e(it, "it");
        Context context = this.context;
        j0.p.b.i.d(context, "context");
        return CommonUtils.getHtmlString(context, R.string.review_handler, it);
    }
}
