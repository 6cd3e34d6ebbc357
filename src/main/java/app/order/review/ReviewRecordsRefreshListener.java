package app.order.review;

import net.privilia.zhpg.ui.activity.ReviewRecordsActivity;

/**
 * Reloads the records with loadRecords(true) each time the refresh gesture fires.
 */
public final class ReviewRecordsRefreshListener implements h0.g.a.a.l.c {
    public ReviewRecordsRefreshListener(ReviewRecordsActivity reviewRecordsActivity) {
        this.activity = reviewRecordsActivity;
    }

    public final ReviewRecordsActivity activity;

    @Override
    public final void a(h0.g.a.a.f.i iVar) {
        j0.p.b.i.e(iVar, "it");
        this.activity.loadRecords(true);
    }
}
