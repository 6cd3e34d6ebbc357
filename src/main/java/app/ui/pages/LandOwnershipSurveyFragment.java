/*
 * Shows the land ownership survey for the current order. On every resume a network task fetches
 * the form on an IO thread, then on the main thread fills the owner, land, address and image views
 * and hides groups that have no data. Child views come through findChildView, which caches lookups
 * until the view is destroyed. A bottom padding height arrives through onValueChanged, is kept in
 * the arguments and is reapplied after each load. The host is told when a load starts and when it
 * ends.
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
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.model.ImageLoader2;
import app.network.api.OrderApi;
import n.a.a.a.a.search.BaseSearchFragment;
import app.common.CommonUtils;
import app.common.Box;
import app.common.NetworkTask;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.LandOwnershipSurveyForm;
import net.privilia.zhpg.utils.rx.DisposableManager;
import net.privilia.zhpg.widget.SquareImageView;
import unnamed.LandOwnerFormatter;
import unnamed.LandOwnershipFormatter;

public final class LandOwnershipSurveyFragment extends BaseSearchFragment {
    public static final int DEFAULT_ID = 0;
    // Child views already looked up, keyed by view id
    public HashMap viewCache;
    /**
     * Built on first use by DisposableManagerProvider from this fragment's lifecycle, so nothing
     * is created until a load subscribes.
     */
    public final Lazy disposables = LazyKt.lazy(new DisposableManagerProvider());
    public final NetworkTask loader = new NetworkTask(false, 1) {
        @Override
        public void doExecute() {
            // Without an order id nothing is requested, and the else branch only clears executed.
            String orderId = LandOwnershipSurveyFragment.this.getOrderId();
            if (orderId != null) {
                // 通知宿主，正在刷新
                LandOwnershipSurveyFragment.this.notifyHostRefresh();
                // The form is wrapped in a Box because RxJava 2 streams cannot carry null, so a
                // response with no form still reaches the consumer, which checks result.data. The
                // request runs on the IO scheduler and results arrive on the main thread, where
                // views may be touched.
                CommonUtils.mapResult(OrderApi.INSTANCE.getOrderService().getLandOwnershipSurvey(orderId), WrapFormFunction.INSTANCE, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public final void run() {
                            LandOwnershipSurveyFragment.this.notifyHostStart();
                            executed = false;
                        }
                    })
                    .subscribe(((DisposableManager) LandOwnershipSurveyFragment.this.disposables.getValue()).createConsumer(new Consumer<Box<LandOwnershipSurveyForm>>() {
                        @Override
                        public void accept(Box<LandOwnershipSurveyForm> result) {
                            LandOwnershipSurveyForm form = result.data;
                            // A null form leaves every view as it was and does not set deferred.
                            if (form != null) {
                                View root = LandOwnershipSurveyFragment.this.getView();
                                boolean updated = false;
                                // Views are filled only while the fragment has a root view;
                                // without one, updated stays false.
                                if (root != null) {
                                    // Set by the owner formatters when an owner field is shown
                                    Ref.BooleanRef ownerShown = new Ref.BooleanRef();
                                    // Starting false keeps the owner group hidden unless at least
                                    // one of the two owner fields is shown.
                                    ownerShown.element = false;
                                    CommonUtils.updateText((TextView)findChildView(R.id.name), form.getOwnerName(), new LandOwnerFormatter(0, ownerShown, LandOwnershipSurveyFragment.this, form));
                                    CommonUtils.updateText((TextView)findChildView(R.id.phone), form.getOwnerPhone(), new LandOwnerFormatter(1, ownerShown, LandOwnershipSurveyFragment.this, form));
                                    findChildView(R.id.owner_layout).setVisibility(ownerShown.element ? View.VISIBLE : View.GONE);
                                    // Each land field gets its own LandOwnershipFormatter index, 0
                                    // to 3 in the order code, property type, measured area,
                                    // boundary.
                                    CommonUtils.updateText((TextView)findChildView(R.id.card), form.getLandCode(), new LandOwnershipFormatter(0, LandOwnershipSurveyFragment.this, form));
                                    CommonUtils.updateText((TextView)findChildView(R.id.usage), form.getPropertyType(), new LandOwnershipFormatter(1, LandOwnershipSurveyFragment.this, form));
                                    CommonUtils.updateText((TextView)findChildView(R.id.measured_area), form.getMeasuredArea(), new LandOwnershipFormatter(2, LandOwnershipSurveyFragment.this, form));
                                    String location = form.getLocation();
                                    // Null and empty locations both hide the whole address group,
                                    // including the locate icon. Otherwise the address text comes
                                    // from an HTML string resource with the location filled in.
                                    boolean noLocation = location == null || location.length() == 0;
                                    if (noLocation) {
                                        findChildView(R.id.address_layout).setVisibility(View.GONE);
                                    } else {
                                        findChildView(R.id.address_layout).setVisibility(View.VISIBLE);
                                        ((TextView)findChildView(R.id.address)).setText(CommonUtils.getHtmlString(LandOwnershipSurveyFragment.this, R.string.land_ownership_survey_land_address, location));
                                        ((SquareImageView)findChildView(R.id.location)).setOnClickListener(new LocateClickListener(LandOwnershipSurveyFragment.this, form));
                                    }

                                    CommonUtils.updateText((TextView)findChildView(R.id.boundary), form.getBoundary(), new LandOwnershipFormatter(3, LandOwnershipSurveyFragment.this, form));
                                    findChildView(R.id.land_layout).setVisibility(View.VISIBLE);
                                    String image = form.getImage();
                                    // Only a null image hides the image group; any other value,
                                    // even an empty string, goes to the image loader with full
                                    // disk caching.
                                    if (image == null) {
                                        findChildView(R.id.land_image_layout).setVisibility(View.GONE);
                                    } else {
                                        findChildView(R.id.land_image_layout).setVisibility(View.VISIBLE);
                                        ImageLoader2.with(root)
                                            .asDrawable()
                                            .load(image)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into((ImageView)LandOwnershipSurveyFragment.this.findChildView(R.id.land_image));
                                        ((ImageView)LandOwnershipSurveyFragment.this.findChildView(R.id.land_image)).setOnClickListener(new LandImageClickListener(image, LandOwnershipSurveyFragment.this, form));
                                    }

                                    // Reapplies the height stored by onValueChanged, so a padding
                                    // set before or during a load survives the refresh; with
                                    // nothing stored the height is 0.
                                    int paddingBottom = LandOwnershipSurveyFragment.this.getArgs().getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0);
                                    View paddingView = LandOwnershipSurveyFragment.this.findChildView(R.id.padding_bottom);
                                    if (paddingView != null) {
                                        ViewGroup.LayoutParams layoutParams = paddingView.getLayoutParams();
                                        layoutParams.height = paddingBottom;
                                        paddingView.setLayoutParams(layoutParams);
                                    }

                                    root.setVisibility(View.VISIBLE);
                                    updated = true;
                                }

                                // deferred is set only when views were actually filled.
                                if (updated) {
                                    deferred = true;
                                }
                            }

                        }
                    }, ErrorLogger.INSTANCE));
            } else {
                // No order id: the task ends at once and clears executed itself, since no
                // doFinally will run.
                executed = false;
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the survey each time the fragment resumes.
        NetworkTask.executeDefault$default(loader, false, 1, null);
    }

    @Override
    public void onValueChanged(int key, Number value) {
        Intrinsics.checkNotNullParameter(value, "size");
        int padding = value.intValue();
        // Only key 4 is handled. For example, onValueChanged(4, 48) stores 48 in the arguments and
        // sets the padding view's height to 48 pixels, and the next load reuses that 48.
        if (key == 4) {
            this.getArgs().putInt("KEY_RESIZABLE_PADDING_BOTTOM", padding);
            View paddingView = this.findChildView(R.id.padding_bottom);
            // Before the view exists the lookup returns null; the value is still stored and the
            // next load applies it.
            if (paddingView != null) {
                ViewGroup.LayoutParams layoutParams = paddingView.getLayoutParams();
                layoutParams.height = padding;
                paddingView.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * Caches each lookup by id and returns null while the fragment has no root view. A lookup that
     * finds nothing stores null, which reads as a miss, so the next call searches the view tree
     * again.
     */
    public View findChildView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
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

    /**
     * The name the image click uses for findChildView.
     */
    public View findCachedViewById(int id) {
        return findChildView(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied and a new view
        // gets fresh lookups.
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_land_ownership_survey;
    }

    private final class DisposableManagerProvider extends Lambda<DisposableManager> implements Function0<DisposableManager> {
        @Override
        public DisposableManager invoke() {
            Lifecycle lifecycle = LandOwnershipSurveyFragment.this.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            return new DisposableManager(lifecycle);
        }

        DisposableManagerProvider() {
            super(0);
        }
    }

    /**
     * Implemented by a hosting activity that reacts to the locate icon; LocateClickListener checks
     * for it.
     */
    public interface OnLocateListener {
        void onLocate();
    }
}
