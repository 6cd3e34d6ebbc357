package app.order.review;

import net.privilia.zhpg.ui.activity.ReviewRecordsActivity;

/**
 * The records screen a tapped review record opens its detail from.
 */
public final class Host {
    public final ReviewRecordsActivity activity;

    public Host(ReviewRecordsActivity activity) {
        this.activity = activity;
    }
}
