package net.privilia.zhpg.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.Availability;
import app.common.FragmentHolder;
import app.common.RangeProvider;
import app.common.StateListener;
import app.order.review.CollectionOrderTabFactory;
import app.order.review.CollectionOrderViewFactory;
import app.order.review.HousePhotosTabFactory;
import app.order.review.KeyboardHeightListener;
import app.order.review.OrderDetailClickListener;
import app.order.review.OrderDetailFactory;
import app.order.review.OrderDetailTabListener;
import app.order.review.OrderLogTabFactory;
import app.order.review.list.BaseListActivity;
import app.ui.pages.FieldSurveyFragment;
import app.ui.pages.LandOwnershipSurveyFragment;
import kotlin.Pair;
import n.a.a.widget.LoadingBar;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.widget.ViewPager;

/**
 * Detail of the order passed under KEY_ORDER. The order's step chooses the tabs and the forms of
 * the collection information tab. Locating returns to the map with 10021 (location), 10023 (land)
 * or 10022 (house) and the order under RESULT_KEY_MAP_ORDER.
 */
public final class OrderDetailActivity extends BaseListActivity implements RangeProvider,
        LandOwnershipSurveyFragment.OnLocateListener, FieldSurveyFragment.Callback, StateListener {
    public static final int DEFAULT_STATE = 0;

    public HashMap viewCache;
    public CollectionOrder order;
    public final ArrayList<FragmentHolder> pages = new ArrayList<>();
    /**
     * When the pages were built; the flow chart and log reload when it is newer than their data.
     */
    public final long createdTime = System.currentTimeMillis();
    /** Shown while a tab loads (the tabs call their host as a StateListener). */
    public LoadingBar progressBar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void setupViews() {
        getLayoutInflater().inflate(R.layout.top_bar_content_title, (FrameLayout) findCachedView(R.id.top_bar).findViewById(R.id.container));
        findCachedView(R.id.top_bar).findViewById(R.id.nav_btn).setOnClickListener(v -> onBackPressed());
        progressBar = new LoadingBar(findCachedView(R.id.progress_bar));
    }

    @Override
    public void initViews() {
        order = getIntent().getParcelableExtra("KEY_ORDER");
        if (order == null) {
            finish();
            return;
        }
        String code = order.getFieldCode();
        ((TextView) findCachedView(R.id.top_bar).findViewById(R.id.title)).setText(code != null ? code : getTitle());
        int step = order.getStep();
        // Forms: 2 land ownership and 4 field survey always, then 1 resident survey, 8 property,
        // 16 assessment, 32 house choice and 64 compensation as the order's step reaches them.
        int flags = 2 | 4;
        if (step >= CollectionOrder.STEP_SURVEY_FORM_READY) flags |= 1;
        if (step >= CollectionOrder.STEP_PROPERTY_FORM_READY) flags |= 8;
        if (step >= CollectionOrder.STEP_ASSESSMENT_FORM_READY) flags |= 16;
        if (step >= CollectionOrder.STEP_FORMS_READY) flags |= 32 | 64;
        pages.add(new OrderDetailFactory(order, flags).invoke());
        pages.add(new CollectionOrderTabFactory(order).invoke());
        pages.add(new OrderLogTabFactory(order).invoke());
        if (step >= CollectionOrder.STEP_PHOTOS_READY) pages.add(new HousePhotosTabFactory(order).invoke());
        // Bit 512 shows the attachments button on the protocol tab.
        if (step >= CollectionOrder.STEP_PROTOCOL_READY) pages.add(new CollectionOrderViewFactory(order, step >= CollectionOrder.STEP_ATTACHMENTS_READY ? 512 : 0).invoke());

        TabLayout tabs = (TabLayout) findCachedView(R.id.tabs);
        for (FragmentHolder page : pages) {
            Pair<Integer, Integer> title = (Pair<Integer, Integer>) page.getData();
            tabs.addTab(tabs.newTab().setText(title.getFirst()).setTag(title.getSecond()), tabs.getTabCount() == 0);
        }
        tabs.addOnTabSelectedListener(new OrderDetailTabListener(this));
        ViewPager pager = (ViewPager) findCachedView(R.id.pager);
        pager.swipeEnabled = false;
        pager.setOffscreenPageLimit(pages.size() - 1);
        pager.setAdapter(new PagesAdapter());
        OrderDetailClickListener listener = new OrderDetailClickListener(this);
        findCachedView(R.id.collection_info).setOnClickListener(listener);
        findCachedView(R.id.house_list).setOnClickListener(listener);
        findCachedView(R.id.show_map).setOnClickListener(listener);
        ((View) findCachedView(R.id.show_map).getParent()).addOnLayoutChangeListener(new KeyboardHeightListener(this));
    }

    /**
     * Returns to the map with the order; the caller reads the code to choose what the map shows.
     */
    public final void openMap(int resultCode) {
        setResult(resultCode, new Intent().putExtra("RESULT_KEY_MAP_ORDER", order));
        finish();
    }

    @Override
    public void onLocate() {
        openMap(10023);
    }

    @Override
    public void onComplete() {
        openMap(10022);
    }

    @Override
    public void onError(int errno) {
    }

    @Override
    public void onLoadingStarted() {
        progressBar.show();
    }

    @Override
    public void onRetry(int localEntityId) {
    }

    @Override
    public void onFinish() {
        progressBar.dismiss();
    }

    @Override
    public long getLength() {
        return createdTime;
    }

    @Override
    public long getOffset() {
        return System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // A page that closes something of its own (the forms' drawer) takes the back key first.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Availability && fragment.isVisible() && ((Availability) fragment).isAvailable()) {
                return;
            }
        }
        super.onBackPressed();
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Page i is pages[i], in the order of the tabs.
     */
    public final class PagesAdapter extends FragmentStatePagerAdapter {
        public PagesAdapter() {
            super(OrderDetailActivity.this.getSupportFragmentManager(), 1);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}
