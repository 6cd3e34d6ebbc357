/*
 * A click handler that finishes the given search list activity; it serves as the top bar's back
 * button.
 */
package app.order.review.list;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public BackClickListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }

    public final SearchListActivity activity;
}
