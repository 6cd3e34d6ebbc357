/*
 * Shows an order's details as tabs: flag bits in the arguments choose which page holders are
 * built, their titles fill a vertical nav list, and a ViewPager shows the matching fragments from
 * the same pages list. A progress event with a registered action runs at once while the fragment
 * is shown, or is queued while it is hidden and run on the next onResume. A bottom-padding value
 * is stored in the arguments and passed to child fragments, and view lookups are cached until the
 * view is destroyed.
 */
package app.ui.pages;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.FragmentHolder;
import app.leader.search.adapter.MultiTypeAdapter;
import app.model.form.CollectionFormName;
import n.a.a.a.a.search.BaseFragment;
import app.common.ProgressListener;
import app.common.Availability;
import app.common.ValueListener;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.State;
import net.privilia.zhpg.widget.ViewPager;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class OrderInfoFragment extends BaseFragment implements ValueListener, ProgressListener,
        Availability {
    /**
     * One entry per enabled tab; the nav list and PagerAdapter both index into it, so position n
     * in one matches position n in the other.
     */
    public final ArrayList<FragmentHolder<Integer>> pages = new ArrayList<>();
    /**
     * Built on first use; CollectionFormName items are rendered by SurveyItemFactory through a tab
     * selector bound to this fragment.
     */
    public final Lazy navAdapter$delegate = LazyKt.lazy(() -> {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        SurveyTabSelector tabSelector = new SurveyTabSelector(adapter, this);
        adapter.registerHolder(Reflection.getOrCreateKotlinClass(CollectionFormName.class), new SurveyItemFactory(tabSelector));
        return adapter;
    });
    public final Lazy pagerAdapter = LazyKt.lazy(() -> new PagerAdapter());
    /**
     * Masks from onProgress that arrived while hidden; guarded by synchronizing on the list itself
     * and kept free of duplicates.
     */
    public final ArrayList<Integer> pendingActions = new ArrayList<>();
    /**
     * Maps a progress mask to the action it triggers; only key 1 is registered, so every other
     * mask does nothing.
     */
    public final Lazy actionMap = LazyKt.lazy(() -> {
        SparseArray array = new SparseArray<>();
        array.put(1, new PageAction(this));
        return array;
    });
    public HashMap viewCache;

    @Override
    public void onResume() {
        super.onResume();
        // Run the actions that onProgress queued while z_2 was set
        synchronized (this.pendingActions) {
            // Queued masks run in arrival order; the key check repeats the one made in onProgress
            // before invoking.
            for (Integer action : this.pendingActions) {
                SparseArray<Function0<Unit>> actions = this.getActionMap();
                if (actions.indexOfKey(action) >= 0) {
                    this.getActionMap().get(action).invoke();
                }
            }
            this.pendingActions.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = view.getContext();
        String orderId = this.getArgs().getString("KEY_ORDER_ID");
        int flags = this.getArgs().getInt("KEY_FLAGS", 0);
        // Cleared first so a recreated view does not append a second copy of each tab.
        this.pages.clear();
        // Tab order follows these checks, not bit value: flags 5 gives the bit-4 page first, then
        // the bit-1 page; flags 0 gives no tabs.
        if ((flags & 2) == 2) {
            this.pages.add(new LandOwnershipFormPage(this, orderId));
        }

        if ((flags & 4) == 4) {
            this.pages.add(new FieldSurveyFormPage(this, orderId));
        }

        if ((flags & 1) == 1) {
            this.pages.add(new SurveyTabFactory(this, orderId));
        }

        if ((flags & 8) == 8) {
            this.pages.add(new PropertyInfoTabFactory(this, orderId));
        }

        if ((flags & 16) == 16) {
            this.pages.add(new AssessmentTabFactory(this, orderId));
        }

        if ((flags & 32) == 32) {
            this.pages.add(new HouseChoiceTabFactory(this, orderId));
        }

        if ((flags & 64) == 64) {
            this.pages.add(new CompensationPageFactory(this, orderId));
        }

        RecyclerView nav = (RecyclerView) this._$_findCachedViewById(R.id.nav);
        nav.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        RecyclerView navList = (RecyclerView) this._$_findCachedViewById(R.id.nav);
        MultiTypeAdapter adapter = (MultiTypeAdapter) this.navAdapter$delegate.getValue();
        // One State shared by every nav item, starting at index 0, so all items see the same
        // selection.
        State<Integer> selected = new State<>(Integer.valueOf(0));
        ArrayList<CollectionFormName> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.pages, 10));
        for (FragmentHolder<Integer> page : this.pages) {
            // getInfo holds a string resource id that becomes the tab title.
            String title = context.getString(page.getInfo().intValue());
            items.add(new CollectionFormName(title, selected));
        }

        adapter.setItems(items);
        navList.setAdapter(adapter);
        ((ViewPager) this._$_findCachedViewById(R.id.pager)).setOffscreenPageLimit(this.pages.size() - 1);
        // With the offscreen limit set to pages.size() - 1, every page stays attached; for
        // example, 4 tabs give a limit of 3.
        ViewPager pager = (ViewPager) this._$_findCachedViewById(R.id.pager);
        pager.setAdapter((PagerAdapter) this.pagerAdapter.getValue());
        ((ViewPager) this._$_findCachedViewById(R.id.pager)).setCurrentItem(0, false);
    }

    @Override
    public void onProgress(int mask) {
        // Masks with no registered action are dropped; a hidden fragment queues the mask once, and
        // a visible one runs its action immediately.
        if (this.getActionMap().indexOfKey(mask) >= 0) {
            if (this.isHidden()) {
                // Deferred until U() runs the queue
                synchronized (this.pendingActions) {
                    if (!this.pendingActions.contains(mask)) {
                        this.pendingActions.add(Integer.valueOf(mask));
                    }
                }
            } else {
                this.getActionMap().get(mask).invoke();
            }
        }
    }

    @Override
    public boolean isAvailable() {
        DrawerLayout drawer = (DrawerLayout) this._$_findCachedViewById(R.id.drawer_layout);
        // 8388611 is Gravity.START; returns true only when the start drawer was open and has been
        // closed, otherwise false leaves handling to the caller.
        if (drawer.isDrawerOpen(8388611)) {
            ((DrawerLayout) this._$_findCachedViewById(R.id.drawer_layout)).closeDrawer(8388611);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks up a view by id once and reuses it; returns null without caching when the fragment has
     * no view.
     */
    public View _$_findCachedViewById(int key) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View v = (View) this.viewCache.get(key);
        if (v == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            v = root.findViewById(key);
            // A null result from findViewById is stored too, but the null check above makes the
            // next call search again.
            this.viewCache.put(key, v);
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here stops later lookups from returning views of the destroyed
        // hierarchy.
        this.loadData();
    }

    @Override
    public void onValueChanged(int mask, Number size) {

        // Only mask 4 is handled; size is truncated, e.g. 48.7 becomes 48, saved in the arguments
        // and sent to each child fragment that implements ValueListener.
        if (mask == 4) {
            int val = size.intValue();
            this.getArgs().putInt("KEY_RESIZABLE_PADDING_BOTTOM", val);
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            for (Fragment f : childFragmentManager.getFragments()) {
                if (f instanceof ValueListener) {
                    ((ValueListener) f).onValueChanged(4, val);
                }
            }

        }

    }

    @Override
    public void loadData() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.page_collection_info;
    }

    public final SparseArray<Function0<Unit>> getActionMap() {
        return (SparseArray) this.actionMap.getValue();
    }

    public OrderInfoFragment() {
    }

    /**
     * Creates each page's fragment on demand from the pages list, using the child fragment
     * manager.
     */
    public final class PagerAdapter extends FragmentStatePagerAdapter {

        @Override
        public Fragment getItem(int position) {
            return pages.get(position).createFragment();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        public PagerAdapter() {
            // Behavior 1 resumes only the current page's fragment; other pages stay at STARTED.
            super(getChildFragmentManager(), 1);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes each notifyDataSetChanged rebuild every page fragment, so
            // changes to pages show up.
            return POSITION_NONE;
        }
    }
}
