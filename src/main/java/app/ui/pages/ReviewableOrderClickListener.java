/*
 * Opens the reviewable order list when clicked, using the holder's context. A click is honoured
 * only when the fragment's shared click throttle is ready.
 */
package app.ui.pages;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.privilia.zhpg.ui.activity.ReviewableOrderListActivity;

public final class ReviewableOrderClickListener implements View.OnClickListener {

    public final ReviewItemsConsumer holder;

    @Override
    public final void onClick(View it) {
        if (this.holder.fragment.clickThrottle.isReady()) {
            // Restarting the throttle makes further clicks inside its window do nothing. This also
            // applies to other views that share the same throttle.
            this.holder.fragment.clickThrottle.restart();
            Context c = this.holder.context;

            c.startActivity(new Intent(c, ReviewableOrderListActivity.class));
        }

    }

    public ReviewableOrderClickListener(ReviewItemsConsumer holder) {
        this.holder = holder;
    }
}
