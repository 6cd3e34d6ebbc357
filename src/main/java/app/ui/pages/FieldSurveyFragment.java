/*
 * Fetches the field survey form of the fragment's order and fills the page with it. onResume asks
 * loader to run; doExecute requests the form on the io scheduler and handles the reply on the main
 * thread, where showForm fills the fields only if both form and view exist. Views come from
 * findCachedView, a map keyed by view id that loadData empties. A bottom padding height is kept in
 * the args and reapplied after each form is shown.
 */
package app.ui.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.common.Box;
import app.common.CommonUtils;
import app.common.NetworkTask;
import app.model.ImageLoader2;
import app.network.api.OrderApi;
import n.a.a.a.a.search.BaseSearchFragment;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.FieldSurveyForm;
import net.privilia.zhpg.utils.rx.DisposableManager;
import unnamed.FieldBasicInfoFormatter;

/**
 * Shows the field survey form of the current order: basic information, the address with its
 * button that flies the map to the house, and the structure photo.
 */
public final class FieldSurveyFragment extends BaseSearchFragment {
    /**
     * Views found so far, keyed by view id; null until findCachedView first runs.
     */
    public HashMap viewCache;
    public final Lazy disposables = LazyKt.lazy(() -> {
        Lifecycle lifecycle = FieldSurveyFragment.this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        return new DisposableManager(lifecycle);
    });
    public final NetworkTask loader = new NetworkTask(false, 1) {
        @Override
        public void doExecute() {
            String orderId = FieldSurveyFragment.this.getOrderId();
            // Without an order id no request is made; executed is reset here because the doFinally
            // that resets it otherwise never runs.
            if (orderId == null) {
                executed = false;
                return;
            }
            // notifyHostRefresh is called before the request and notifyHostStart in doFinally, so
            // the host hears of the end after success and after error alike.
            FieldSurveyFragment.this.notifyHostRefresh();
            CommonUtils.mapResult(OrderApi.INSTANCE.getOrderService().getFieldSurveyInfo(orderId), Box<FieldSurveyForm>::new, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    FieldSurveyFragment.this.notifyHostStart();
                    executed = false;
                })
                .subscribe(((DisposableManager) disposables.getValue()).createConsumer(new Consumer<Box<FieldSurveyForm>>() {
                    @Override
                    public void accept(Box<FieldSurveyForm> result) {
                        FieldSurveyForm form = result.data;
                        View root = FieldSurveyFragment.this.getView();
                        // A null form or a view that is already gone leaves the page untouched;
                        // deferred is set only after a form has been shown.
                        if (form != null && root != null) {
                            showForm(form);
                            root.setVisibility(View.VISIBLE);
                            deferred = true;
                        }
                    }
                }, ErrorLogger.INSTANCE));
        }
    };

    public final void showForm(FieldSurveyForm form) {
        // Each of the four basic fields gets its own formatter flag, 0 for file code up to 3 for
        // usage.
        CommonUtils.updateText((TextView) findCachedView(R.id.file_code), form.getFileCode(), new FieldBasicInfoFormatter(0, this, form));
        CommonUtils.updateText((TextView) findCachedView(R.id.house_card), form.getHouseCard(), new FieldBasicInfoFormatter(1, this, form));
        CommonUtils.updateText((TextView) findCachedView(R.id.land_card), form.getLandCard(), new FieldBasicInfoFormatter(2, this, form));
        CommonUtils.updateText((TextView) findCachedView(R.id.usage), form.getUsage(), new FieldBasicInfoFormatter(3, this, form));
        String address = form.getAddress();
        // A null or empty address hides the whole address row; otherwise the row is shown and its
        // location view gets a MapFlyToHouseClickListener for this form.
        if (address == null || address.length() == 0) {
            findCachedView(R.id.address_layout).setVisibility(View.GONE);
        } else {
            findCachedView(R.id.address_layout).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(R.id.address)).setText(address);
            findCachedView(R.id.location).setOnClickListener(new MapFlyToHouseClickListener(this, form));
        }
        String image = form.getImage();
        // With no image, the structure image view and its click listener are not set in this call.
        if (image != null) {
            ImageLoader2.with(findCachedView(R.id.structure_image))
                .asDrawable()
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) findCachedView(R.id.structure_image));
            findCachedView(R.id.structure_image).setOnClickListener(new StructurePhotoClickListener(image, this, form));
        }
        // Reapplies the saved bottom padding, 0 if none was saved; a stored 120 sets
        // padding_bottom to 120 pixels.
        onValueChanged(4, getArgs().getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the loader to run, so doExecute can refetch the form for the current
        // order id.
        NetworkTask.executeDefault$default(loader, false, 1, null);
    }

    @Override
    public void onValueChanged(int key, Number value) {
        Intrinsics.checkNotNullParameter(value, "size");
        // Only key 4 is handled; the value is saved in the args first, so showForm can reapply it
        // after a refetch.
        if (key == 4) {
            getArgs().putInt("KEY_RESIZABLE_PADDING_BOTTOM", value.intValue());
            View paddingView = findCachedView(R.id.padding_bottom);
            if (paddingView != null) {
                ViewGroup.LayoutParams layoutParams = paddingView.getLayoutParams();
                layoutParams.height = value.intValue();
                paddingView.setLayoutParams(layoutParams);
            }
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A lookup that found nothing stores null, which get cannot tell apart from a missing key,
        // so that id is searched again next time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void loadData() {
        // Emptying the cache makes later lookups search the current view again instead of
        // returning views kept from before.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_field_survey;
    }

    /**
     * Implemented by the host activity to show the house on the map.
     */
    public interface Callback {
        void onComplete();
    }
}
