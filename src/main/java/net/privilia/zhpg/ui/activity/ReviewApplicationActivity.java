/*
 * Screen where the user enters the text of a review request for the order named by KEY_ORDER_ID.
 * Without that extra it finishes at once. A send click with non-empty text calls OrderApi's
 * applyReview and maps each response through ResultChecker, which carries the fail_to_apply_review
 * message. The request runs on the io scheduler and its result is observed on the main thread. The
 * observer comes from the lifecycle-bound DisposableManager: success shows a notice dialog and
 * errors go to ErrorLogger. Empty text only shows a toast.
 */
package net.privilia.zhpg.ui.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.common.ResultChecker;
import app.network.api.OrderApi;
import app.order.review.ReviewApplicationCloseListener;
import app.order.review.ReviewApplicationExitListener;
import app.order.review.list.BaseListActivity;
import app.dialog.MessageDialog;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.utils.rx.DisposableManager;

/**
 * 提交申诉订单
 *
 */
public final class ReviewApplicationActivity extends BaseListActivity {
	/**
	 * Built on the first send click and handed the activity's Lifecycle.
	 */
	public final Lazy disposables = LazyKt.lazy(new Function0() {
		@Override
		public Object invoke() {
			Lifecycle lifecycle = ReviewApplicationActivity.this.getLifecycle();
			Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
			return new DisposableManager(lifecycle);
		}
	});

	@Override
	public void initViews() {
		// Final so the send click listener can capture it.
		final String orderId = this.getIntent().getStringExtra("KEY_ORDER_ID");
		if (orderId != null) {
			View view = this.findCachedView(R.id.top_bar);
			Intrinsics.checkNotNullExpressionValue(view, "top_bar");
			((ImageButton) view.findViewById(R.id.nav_btn)).setOnClickListener(new ReviewApplicationCloseListener(this));
			view = this.findCachedView(R.id.top_bar);
			Intrinsics.checkNotNullExpressionValue(view, "top_bar");
			view = view.findViewById(R.id.container);
			Intrinsics.checkNotNullExpressionValue(view, "top_bar.container");
			TextView titleView = (TextView) view.findViewById(R.id.title);
			Intrinsics.checkNotNullExpressionValue(titleView, "top_bar.container.title");
			// The title is the activity's own title, not a value from the intent.
			titleView.setText(this.getTitle());
			((EditText) this.findCachedView(R.id.input)).requestFocus();
			((Button) this.findCachedView(R.id.send)).setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View clicked) {
					EditText input = (EditText) ReviewApplicationActivity.this.findCachedView(R.id.input);
					Intrinsics.checkNotNullExpressionValue(input, "input");
					CharSequence text = input.getText();
					// Only a null or zero-length text counts as empty; text made only of
					// whitespace is sent.
					boolean isEmpty = text == null || text.length() == 0;

					if (!isEmpty) {
						OrderApi api = OrderApi.INSTANCE;
						String reviewOrderId = orderId;
						CharSequence content = text;
						
						Intrinsics.checkNotNullParameter(reviewOrderId, "orderId");
						Intrinsics.checkNotNullParameter(content, "content");
						Single applyRevReq = api.getOrderAuxService().applyReview(reviewOrderId, content.toString());
						String errorMessage = ReviewApplicationActivity.this.getString(R.string.fail_to_apply_review);
						Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.fail_to_apply_review)");
						Intrinsics.checkNotNullParameter(applyRevReq, "$this$filter");
						Intrinsics.checkNotNullParameter(errorMessage, "msgWhenError");
						// Each response passes through ResultChecker, built with the failure
						// message, before it reaches the observer.
						ResultChecker checker = new ResultChecker(errorMessage);
						Object map = applyRevReq.map(checker);
						Intrinsics.checkNotNullExpressionValue(map, "map { r -> filter(r, msgWhenError) }");
						applyRevReq = (Single) map;
						// The network call runs on an io thread, and the dialog or error handling
						// runs on the main thread.
						applyRevReq.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
								.subscribe(((DisposableManager) ReviewApplicationActivity.this.disposables.getValue())
										.createSingleObserver(
												new ExitDialogListener() {
											@Override
											public void accept(Boolean result) {
												// The notice dialog has an OK button wired to
												// ReviewApplicationExitListener built with this
												// listener. It dismisses itself and is shown under
												// the tag F_TAG_DIALOG.
												MessageDialog dialog = new MessageDialog();
												Activity activity = ReviewApplicationActivity.this;
												dialog.setTitle(activity, R.string.dialog_title_notice);
												dialog.setPositiveButton(activity, R.string.ok,
														new ReviewApplicationExitListener(this));
												String message = activity.getString(R.string.apply_review_done);
												Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.apply_review_done)");
												dialog.setMessage(message);
												dialog.enableAutoDismiss();
												dialog.show(ReviewApplicationActivity.this.getSupportFragmentManager(), "F_TAG_DIALOG");
											}
												}, ErrorLogger.instance));
					} else {
						App emptyApp = App.emptyApp;
						App instance = App.instance;
						// Empty input is reported with a short toast through the application
						// context, and no request is made.
						Toast.makeText(instance, instance.getString(R.string.error_review_content_empty), Toast.LENGTH_SHORT).show();
					}
				}
			});
		} else {
			this.finish();
		}

	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_review_application;
	}

	@Override
	public void setupViews() {
		LayoutInflater layoutInflater = this.getLayoutInflater();
		View view = this.findCachedView(R.id.top_bar);
		Intrinsics.checkNotNullExpressionValue(view, "top_bar");
		view = view.findViewById(R.id.container);
		layoutInflater.inflate(R.layout.top_bar_content_title, (FrameLayout) view);
	}

	/**
	 * Takes the apply request's success; the dialog it shows finishes this activity (outer.activity)
	 * with RESULT_OK.
	 */
	public abstract class ExitDialogListener implements Consumer<Boolean> {
		public final ExitDialogListener outer = this;
		public final ReviewApplicationActivity activity = ReviewApplicationActivity.this;
	}

	public HashMap viewCache;

	/**
	 * Memoises findViewById by id; null results are stored and searched again on the next call.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}
}
