/*
 * Opens ReviewDetailActivity for a selected review record. The item is cast to ReviewRecord and
 * sent with the activity's field code as the extras KEY_REVIEW_RECORD and KEY_FIELD_CODE.
 */
package app.order.review;

import android.content.Intent;

import app.leader.search.holder.ItemSelectedListener;
import net.privilia.zhpg.entity.typg.ReviewRecord;
import net.privilia.zhpg.ui.activity.ReviewDetailActivity;
import net.privilia.zhpg.ui.activity.ReviewRecordsActivity;

public final class ReviewItemClickListener implements ItemSelectedListener {
	public final Host host;

	public ReviewItemClickListener(Host host) {
		this.host = host;
	}

	public ReviewItemClickListener(ReviewRecordsActivity activity) {
		this(new Host(activity));
	}

	@Override
	public void onItemSelected(int position, Object item) {
		// An item of any other type throws a ClassCastException here.
		ReviewRecord it = (ReviewRecord) item;
		ReviewRecordsActivity activity = host.activity;
		String fieldCode = (String) activity.fieldCodeProvider.getValue();
		Intent intent = new Intent(activity, ReviewDetailActivity.class);
		// putExtra only takes an object if it is Serializable or Parcelable, so ReviewRecord must
		// be one of these.
		intent.putExtra("KEY_REVIEW_RECORD", it);
		intent.putExtra("KEY_FIELD_CODE", fieldCode);
		activity.startActivity(intent);
	}
}
