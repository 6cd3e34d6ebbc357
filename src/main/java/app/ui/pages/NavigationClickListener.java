/*
 * Click handler for the home page shortcuts: the wiki entry opens WikiActivity and the document
 * entry opens DocumentFileCenterActivity, while a click from any other view id does nothing.
 */
package app.ui.pages;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.DocumentFileCenterActivity;
import net.privilia.zhpg.ui.activity.WikiActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * NavigationClickListener
 */
public final class NavigationClickListener implements View.OnClickListener {

    public NavigationClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public final void onClick(View it) {
        Context context;
        switch (it.getId()) {
            case R.id.wiki: {
                // The context comes from the view found through the fragment rather than from the
                // clicked view, so that lookup must return the view for the cast and getContext to
                // succeed.
                context = ((TextView) fragment.findCachedView(R.id.wiki)).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "wiki.context");
                context.startActivity(new Intent(context, WikiActivity.class));
                break;
            }
            case R.id.document_file: {
                context = ((TextView) fragment.findCachedView(R.id.document_file)).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "document_file.context");
                context.startActivity(new Intent(context, DocumentFileCenterActivity.class));
                break;
            }
        }
    }
}
