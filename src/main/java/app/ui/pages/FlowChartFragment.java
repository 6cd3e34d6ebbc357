/*
 * Page that shows an order's process chart in a zoomable PhotoView, with an update button.
 * onResume compares the host's RangeProvider length with lastUpdateTime and clears dataLoaded when
 * the length grew. It then runs ChartLoader forced whenever no chart is loaded. ChartImageConsumer
 * sets dataLoaded once a chart is shown, and onViewCreated clears it for each fresh view. Views
 * are looked up through a per-id cache that is cleared when the view goes, and the
 * DisposableManager is built lazily from the fragment's lifecycle.
 */
package app.ui.pages;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

import app.common.RangeProvider;
import app.common.ValueListener;
import n.a.a.a.a.search.BaseFragment;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.utils.rx.DisposableManager;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentActivity;

public final class FlowChartFragment extends BaseFragment implements ValueListener {
    public static final Companion Companion = new Companion(null);
    /**
     * True once a chart bitmap is on screen; onResume passes its negation to execute, so a resume
     * only forces a load while this is false.
     */
    public boolean dataLoaded;
    /**
     * Lazily built DisposableManager bound to this fragment's lifecycle; ChartLoader subscribes
     * through it.
     */
    public final Lazy disposables;
    public final ChartLoader loader;
    /**
     * Host length at the last refresh. A resume that reports a larger length clears dataLoaded and
     * stores the new length.
     */
    public long lastUpdateTime;
    /**
     * Maps view ids to views found in the current view; created on first lookup.
     */
    public HashMap viewCache;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public FlowChartFragment() {
        final class DisposableManagerFactory extends Lambda<DisposableManager> implements Function0<DisposableManager> {
            @Override
            public DisposableManager invoke() {
                Lifecycle lifecycle = FlowChartFragment.this.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                return new DisposableManager(lifecycle);
            }

            public DisposableManagerFactory() {
                super(0);
            }
        }
        this.disposables = LazyKt.lazy(new DisposableManagerFactory());
        this.loader = new ChartLoader(this);
    }

    /**
     * Returns the cached view for the id, or else looks it up in the current view and caches it.
     * It returns null when the fragment has no view. A lookup that finds nothing stores null, so
     * the next call searches again.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * BaseFragment calls this when the view is destroyed: the cached views go with it.
     */
    @Override
    public void loadData() {
        clearViewCache();
    }

    /**
     * Does nothing when no lookup has created the map yet.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_flow_chart;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps later lookups from returning children of the
        // old view.
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Only a host implementing RangeProvider takes part; otherwise lastUpdateTime and
        // dataLoaded stay as they are.
        RangeProvider rangeProvider = (RangeProvider) (!(activity instanceof RangeProvider) ? null : activity);
        if (rangeProvider != null) {
            long length = rangeProvider.getLength();
            // Example: lastUpdateTime 5 and a host length of 7 store 7 and clear dataLoaded, so
            // the execute below is forced; a length of 5 or less changes nothing.
            if (length > this.lastUpdateTime) {
                this.lastUpdateTime = length;
                this.dataLoaded = false;
            }
        }
        // With a chart already loaded and no newer length, the loader is called with false.
        this.loader.execute(!this.dataLoaded);
    }

    @Override
    public void onValueChanged(int i, Number number) {
        Intrinsics.checkNotNullParameter(number, "size");
        int intValue = number.intValue();
        // Only change code 4, the bottom inset, is handled, and other codes are ignored; the size
        // is saved in the arguments under KEY_RESIZABLE_PADDING_BOTTOM before the views are
        // updated.
        if (i == 4) {
            getArgs().putInt("KEY_RESIZABLE_PADDING_BOTTOM", intValue);
            ImageView imageView = (PhotoView) findViewCached(R.id.chart);
            ImageView imageView2 = (PhotoView) findViewCached(R.id.chart);
            Intrinsics.checkNotNullExpressionValue(imageView2, "chart");
            int paddingLeft = imageView2.getPaddingLeft();
            ImageView imageView3 = (PhotoView) findViewCached(R.id.chart);
            Intrinsics.checkNotNullExpressionValue(imageView3, "chart");
            int paddingTop = imageView3.getPaddingTop();
            ImageView imageView4 = (PhotoView) findViewCached(R.id.chart);
            Intrinsics.checkNotNullExpressionValue(imageView4, "chart");
            // Keeps the chart's left, top and right padding and replaces only the bottom with the
            // new size, for example 48 gives 48 px of bottom padding.
            imageView.setPadding(paddingLeft, paddingTop, imageView4.getPaddingRight(), intValue);
            FloatingActionButton floatingActionButton = (FloatingActionButton) findViewCached(R.id.update_btn);
            if (floatingActionButton != null) {
                ViewGroup.LayoutParams layoutParams = floatingActionButton.getLayoutParams();
                // The button's bottom margin is set only when its layout params carry margins;
                // otherwise only the chart padding changes.
                if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    layoutParams = null;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (marginLayoutParams != null) {
                    marginLayoutParams.bottomMargin = intValue;
                    // The params are set back on the button so that the changed margin takes
                    // effect in the next layout.
                    floatingActionButton.setLayoutParams(marginLayoutParams);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A fresh view has no chart yet, so the next resume loads it again.
        dataLoaded = false;
        ((FloatingActionButton) findViewCached(R.id.update_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = FlowChartFragment.this.getActivity();
                // Without a RangeProvider host, lastUpdateTime is left alone but the load below is
                // still forced.
                RangeProvider rangeProvider = (RangeProvider) (!(activity instanceof RangeProvider) ? null : activity);
                if (rangeProvider != null) {
                    // Pressing update stores the host's length and always forces a load, whatever
                    // dataLoaded says.
                    FlowChartFragment.this.lastUpdateTime = rangeProvider.getLength();
                }
                FlowChartFragment.this.loader.execute(true);
            }
        });
    }
}
