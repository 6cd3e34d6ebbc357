/*
 * Shows collection orders in a tabbed, searchable, refreshable list whose tabs depend on the user
 * type read once from LoginSession. Tabs and their list sections are built lazily and share ids:
 * each tab carries its TabItem id as a tag, and getSelectedTabItem looks that id up in a
 * SparseArray of OrderListSection objects. reloadTask reloads every section with the current
 * search text, and visibilityCallback starts it when it reports state 1; the callback is
 * registered in onViewCreated and unregistered in onDestroyView. onResume asks for location
 * permission, and findCachedView caches view lookups until the view is destroyed.
 */
package app.ui.pages;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.common.DatedListLoader;
import app.common.NetworkMonitor;
import app.common.NetworkTask;
import app.common.StateListener;
import app.model.permission.PermissionRequest;
import app.permission.PermissionCallback;
import login.session.LoginSession;
import n.a.a.a.a.search.BaseFragment;
import n.a.a.widget.SearchBarController;
import app.leader.search.adapter.MultiTypeAdapter;
import io.reactivex.functions.Action;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.ui.activity.PermissionVerifier;
import net.privilia.zhpg.utils.rx.DisposableManager;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The user type must be 2 or 3; any other value, null included, makes both tabItems and
 * tabAdapters throw IllegalStateException on first access, which onViewCreated triggers.
 */
public final class TaskListFragment extends BaseFragment {
    /**
     * COMPANION and Companion point to the same empty instance.
     */
    public static final Companion COMPANION = new Companion(null);
    public static final Companion Companion = COMPANION;
    /**
     * Fine and coarse location are requested together under request code 1000 in onResume.
     */
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Kotlin lazy keeps the first value, so a later change of the user type in LoginSession is not
     * seen by tabItems or tabAdapters.
     */
    public final Lazy userType = LazyKt.lazy(UserTypeProvider.INSTANCE);
    public final Lazy disposables = LazyKt.lazy(() -> new DisposableManager(getLifecycle()));
    public final Lazy tabItems;
    public final Lazy tabAdapters;
    /**
     * Reloads all sections in one round; the shared counter below lets the round end only after
     * every started load has finished.
     */
    public final NetworkTask reloadTask = new NetworkTask(false, 1) {
        @Override
        public void doExecute() {
            // Sections are copied out by position, skipping null values. The form tab has no
            // entry, so user type 2 collects ids 1, 2 and 3 and type 3 collects ids 2 and 3.
            final ArrayList<OrderListSection> adapters = new ArrayList<>();
            int size = TaskListFragment.getTabAdapters(TaskListFragment.this).size();

            for (int index = 0; index < size; index++) {
                OrderListSection section = (OrderListSection) TaskListFragment.getTabAdapters(TaskListFragment.this).valueAt(index);
                if (section != null) {
                    adapters.add(section);
                }
            }

            // Number of sections whose load has not finished yet
            final Ref.IntRef pendingLoadingFlag = new Ref.IntRef();
            // For user type 2 the counter starts at 3 and the round ends when it reaches 0.
            pendingLoadingFlag.element = adapters.size();
            Iterator iterator = adapters.iterator();
            while (iterator.hasNext()) {
                DatedListLoader section = (OrderListSection) iterator.next();
                // The host activity is looked up once per section. A StateListener host therefore
                // gets one onLoadingStarted and later one onLoadingFinished per section, for
                // example three of each for user type 2; other hosts get none.
                FragmentActivity activity = TaskListFragment.this.getActivity();
                if (!(activity instanceof StateListener)) {
                    activity = null;
                }
                StateListener stateListener = (StateListener) activity;
                if (stateListener != null) {
                    stateListener.onLoadingStarted();
                }
                TaskListFragment fragment = TaskListFragment.this;
                // Each section is loaded with 1 and the current search text, which is also stored
                // in the section's currentParam. An empty or missing search bar gives an empty
                // string.
                section.load(1, section.currentParam = TaskListFragment.getSearchText(fragment, fragment.searchBar))
                        .doFinally(new Action() {
                            @Override
                            public final void run() {
                                FragmentActivity finishedActivity = TaskListFragment.this.getActivity();
                                StateListener finishedListener = (StateListener) (!(finishedActivity instanceof StateListener) ? null : finishedActivity);
                                if (finishedListener != null) {
                                    finishedListener.onLoadingFinished();
                                }
                                // This action only reads the counter. It clears executed once
                                // every section has counted down, so the task can run again only
                                // after every section of the round has finished, with or without
                                // a result.
                                if (pendingLoadingFlag.element == 0) {
                                    executed = false;
                                }
                            }
                        }).subscribe(TaskListFragment.getDisposables(TaskListFragment.this).createObserver(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean loaded) {
                                // A delivered result counts down; an error counts down too,
                                // without setting deferred. When the last section delivers a
                                // result, deferred is set.
                                if (--pendingLoadingFlag.element == 0) {
                                    deferred = true;
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object error) {
                                // Counting down on error as well keeps the zero check in doFinally
                                // reachable when a section fails. The error then goes to
                                // ErrorConsumer.
                                pendingLoadingFlag.element--;
                                ErrorConsumer.INSTANCE.accept(error);
                            }
                        }));
            }
        }
    };
    public final NetworkMonitor visibilityCallback = new NetworkMonitor() {
        @Override
        public void onNetworkChanged(int oldState, int newState) {
            // Only the new state matters here, so each report of state 1 starts reloadTask through
            // its default entry point, whatever the old state was.
            if (newState == 1) {
                NetworkTask.executeDefault$default(TaskListFragment.this.reloadTask, false, 1, null);
            }
        }
    };

    /**
     * Set in onViewCreated. Before that, getSearchText receives null and returns an empty string.
     */
    public SearchBarController searchBar;
    /**
     * Holds the location rationale string after request 1000 changes status. It is cleared before
     * each request and again on failure.
     */
    public String rationaleText;
    /**
     * True from a request that returned true in onResume until the next onResume, which only
     * resets it and skips the permission check.
     */
    public boolean permissionRequested;
    /**
     * Created on first lookup and cleared in onDestroyView, so views of a destroyed hierarchy are
     * not handed out again.
     */
    public HashMap viewCache;
    public final PermissionCallback.Listener permissionCallback = new PermissionCallback.Listener() {
        @Override
        public void onStatusChanged(int requestCode) {
            // Only request code 1000 touches rationaleText, and onStatusReset ignores every code.
            if (requestCode == 1000) {
                rationaleText = getString(R.string.rationale_location);
            }
        }

        @Override
        public void onStatusReset(int requestCode) {
        }

        @Override
        public void onStatusFailed(final int requestCode) {
            final Activity activity = getActivity();
            if (activity != null) {
                // The clearing runs on the UI thread, and only while the fragment still has an
                // activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (requestCode == 1000) {
                            rationaleText = null;
                        }
                    }
                });
            }
        }
    };

    /**
     * Keyed by tab id and filled only for tabs whose showBadge is true, which are ids 2 and 3.
     * Cleared and refilled in onViewCreated.
     */
    public final SparseArray<Badge> tabBadges = new SparseArray<>();

    public TaskListFragment() {
        tabItems = LazyKt.lazy(() -> {
            Integer type = TaskListFragment.getUserType(TaskListFragment.this);
            TabItem[] items;
            // The null check comes first because comparing a null Integer with 2 would unbox it
            // and throw NullPointerException.
            if (type == null || type != 2) {
                if (type == null || type != 3) {
                    throw new IllegalStateException("Unknown user type: " + TaskListFragment.getUserType(TaskListFragment.this));
                }
                items = new TabItem[3];
                items[0] = new TabItem(2, R.drawable.ic_task_todo, R.string.task_todo, true);
                items[1] = new TabItem(3, R.drawable.ic_task_done, R.string.task_done, true);
                items[2] = new TabItem(4, R.drawable.ic_form, R.string.form, false, 8);
            } else {
                items = new TabItem[4];
                items[0] = new TabItem(1, R.drawable.ic_task_all, R.string.task_all, false, 8);
                items[1] = new TabItem(2, R.drawable.ic_task_todo, R.string.task_todo, true);
                items[2] = new TabItem(3, R.drawable.ic_task_done, R.string.task_done, true);
                items[3] = new TabItem(4, R.drawable.ic_form, R.string.form, false, 8);
            }
            return items;
        });
        // Built on first use with the same ids as tabItems, so a tab tag can be used directly as a
        // section key.
        tabAdapters = LazyKt.lazy(new TabAdaptersProvider());
    }

    /**
     * Registers OrderItemBinder for CollectionOrder items. TabAdaptersProvider gives this adapter
     * to the section with id 1.
     */
    public static final MultiTypeAdapter createOrderAdapter(TaskListFragment fragment) {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.registerHolder(Reflection.getOrCreateKotlinClass(CollectionOrder.class), new OrderItemBinder(fragment));
        return adapter;
    }

    public static final DisposableManager getDisposables(TaskListFragment fragment) {
        return (DisposableManager) fragment.disposables.getValue();
    }

    /**
     * The first call builds the sections, so it throws for an unknown user type just like
     * tabItems.
     */
    public static final SparseArray getTabAdapters(TaskListFragment fragment) {
        return (SparseArray) fragment.tabAdapters.getValue();
    }

    public static final SparseArray getLoaders(TaskListFragment fragment) {
        return getTabAdapters(fragment);
    }

    /**
     * Same lookup as getSelectedTabItem. It returns null when no tab is selected or the selected
     * tab has no section.
     */
    public final OrderListSection getCurrentLoader() {
        return getSelectedTabItem();
    }

    public static final String buildParams(TaskListFragment fragment, SearchBarController searchBar) {
        return getSearchText(fragment, searchBar);
    }

    public static final Integer getUserType(TaskListFragment fragment) {
        return (Integer) fragment.userType.getValue();
    }

    /**
     * Never returns null: a missing bar or null text falls back to an empty string, so loads
     * always get a String parameter.
     */
    public static final String getSearchText(TaskListFragment fragment, SearchBarController searchBar) {
        if (searchBar != null) {
            Editable text = searchBar.searchInput.getText();
            if (text != null) {
                String keyword = text.toString();
                if (keyword != null) {
                    return keyword;
                }
            }
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skip one check right after a permission request was started
        if (permissionRequested) {
            permissionRequested = false;
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Cleared first, so only a status change from this request sets it again.
            rationaleText = null;
            // A true result sets permissionRequested, so the following onResume is skipped instead
            // of starting a second request.
            if (PermissionVerifier.request(activity, new PermissionCallback(permissionCallback),
                    new PermissionRequest(1000, LOCATION_PERMISSIONS, R.string.rationale_location))) {
                permissionRequested = true;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // findCachedView returns null until the fragment's view exists, so this setup depends on
        // getView already being set.
        RelativeLayout layout = (RelativeLayout) findCachedView(R.id.search_bar);
        SearchBarController searchBar = new SearchBarController(layout);
        this.searchBar = searchBar;
        // Badges bound to views of an earlier view creation are dropped before the tabs are
        // rebuilt.
        this.tabBadges.clear();
        for (TabItem item : (TabItem[]) tabItems.getValue()) {
            TabLayout tabs = (TabLayout) findCachedView(R.id.tabs);
            TabLayout.Tab tab = ((TabLayout) findCachedView(R.id.tabs)).newTab();
            tab.setCustomView(R.layout.page_task_tab);
            View root = tab.getCustomView();
            // If the custom view is null, the tab gets no icon, label or badge, but it still gets
            // its tag and is added.
            if (root != null) {
                ((ImageView) root.findViewById(R.id.icon)).setImageResource(item.icon);
                ((TextView) root.findViewById(R.id.label)).setText(item.label);
                if (item.showBadge) {
                    SparseArray<Badge> badges = this.tabBadges;
                    int id = item.id;
                    HorizontalScrollView tabsView = (TabLayout) findCachedView(R.id.tabs);
                    Context context = tabsView.getContext();
                    QBadgeView badge = new QBadgeView(context);
                    badge.bindTarget(root);
                    badge.setGravityOffset(0.0F, true);
                    badge.setBadgePadding(0.0F, false);
                    badge.setShowShadow(false);
                    badges.put(id, badge);
                }
            }
            // The tag holds the tab's id, used to find its section
            tab.setTag(item.id);
            tabs.addTab(tab);
        }
        TabLayout tabs = (TabLayout) findCachedView(R.id.tabs);
        // Tab selection, refresh and load-more, and search input are each handed to a listener
        // object that receives this fragment or the search bar.
        tabs.addOnTabSelectedListener(new TabSelectListener(this, searchBar));
        ViewGroup group = (RecyclerView) findCachedView(R.id.items);
        // Turning off split motion events keeps a single multi-touch gesture from reaching two
        // list rows at once.
        group.setMotionEventSplittingEnabled(false);
        RecyclerView items = (RecyclerView) findCachedView(R.id.items);
        // 1 is the vertical orientation, not reversed. The divider decoration below uses vertical
        // as well.
        items.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        RecyclerView dividedItems = (RecyclerView) findCachedView(R.id.items);
        Context dividerContext = getContext();
        dividedItems.addItemDecoration(new DividerItemDecoration(dividerContext, 1));
        RecyclerView adaptedItems = (RecyclerView) findCachedView(R.id.items);
        // TabLayout selects the first tab added, so the initial adapter belongs to section 1 for
        // user type 2 and section 2 for type 3. A tab without a section leaves the list with a
        // null adapter.
        OrderListSection section = getSelectedTabItem();
        MultiTypeAdapter adapter = null;
        MultiTypeAdapter sectionAdapter;
        if (section != null) {
            sectionAdapter = section.adapter;
        } else {
            sectionAdapter = null;
        }
        if (sectionAdapter != null) {
            // The chosen adapter is given null items before it is attached.
            sectionAdapter.setItems(null);
            adapter = sectionAdapter;
        }
        adaptedItems.setAdapter(adapter);
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).setEnableAutoLoadMore(true);
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).setEnableLoadMore(true);
        ((SmartRefreshLayout) findCachedView(R.id.refresh)).setOnRefreshLoadMoreListener(new RefreshListener(this, searchBar));
        String hint = searchBar.root.getContext().getString(R.string.task_search_hint);
        searchBar.setHint(hint);
        searchBar.setOnCloseListener(new SearchCloseListener(searchBar));
        searchBar.listener = new SearchTextListener(this, searchBar);
        Context context = getContext();
        if (context != null) {
            // Paired with the unregister call in onDestroyView, so the callback is held only while
            // a view exists.
            visibilityCallback.register(context);
        }
    }

    public View findCachedView(int id) {
        // The map is created lazily because it is also reset to empty in clearFindViewByIdCache.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A stored null reads back as null and triggers a new lookup, so missing views are
        // searched for again. With no fragment view, nothing is stored.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    public final OrderListSection getSelectedTabItem() {
        TabLayout tabs = (TabLayout) findCachedView(R.id.tabs);
        OrderListSection section = null;
        if (tabs != null) {
            // With no selection the position is -1, and TabLayout.getTabAt returns null for
            // out-of-range indexes.
            TabLayout.Tab tab = tabs.getTabAt(tabs.getSelectedTabPosition());
            Object tag;
            if (tab != null) {
                tag = tab.getTag();
            } else {
                tag = null;
            }
            // A tag that is not an Integer counts as no tab.
            Number tabId = (Integer) (!(tag instanceof Integer) ? null : tag);
            if (tabId != null) {
                // SparseArray.get returns null for ids with no section, for example 4 for the form
                // tab, or 1 for user type 3.
                section = (OrderListSection) ((SparseArray) tabAdapters.getValue()).get(tabId.intValue());
            }
        }
        return section;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Context context = getContext();
        if (context != null) {
            // Mirrors the register call in onViewCreated. The view cache is then cleared because
            // its views belong to the destroyed hierarchy.
            visibilityCallback.unregister(context);
        }
        clearFindViewByIdCache();
    }

    @Override
    public void loadData() {
    }

    public void clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_task;
    }

    /**
     * Extends DatedListLoader over CollectionOrder items with a String parameter. Loaded batches
     * go to this section's adapter through BatchHandler, and each order's date comes from
     * CreatedTimeSelector. Subclasses supply the two fetches through loadPage and loadInitial.
     */
    public abstract static class OrderListSection extends DatedListLoader<CollectionOrder, String> {
        public final MultiTypeAdapter adapter;

        public OrderListSection(MultiTypeAdapter adapter) {
            super(new BatchHandler(adapter), CreatedTimeSelector.INSTANCE);
            this.adapter = adapter;
        }

        public abstract Single loadPage(Date date, Object param);

        public abstract Single loadInitial(Object param);

        @Override
        public Single<Result<List<CollectionOrder>>> fetchSince(Date date, String param) {
            return loadPage(date, param);
        }

        @Override
        public Single<Result<List<CollectionOrder>>> fetchLatest(String param) {
            return loadInitial(param);
        }

        /**
         * Writes each loaded batch into the adapter according to the load type; the keyword
         * argument is not used.
         */
        public static final class BatchHandler extends Lambda<Unit> implements Function3<Integer, String, List<? extends CollectionOrder>, Unit> {
            public final MultiTypeAdapter adapter;

            @Override
            public Unit invoke(Integer page, String keyword, List<? extends CollectionOrder> orders) {
                int loadType = page;
                // Load types 1, 2 and 3 replace the adapter's items, 4 appends them, and any other
                // value leaves the adapter unchanged. For example, invoke(4, keyword, orders) adds
                // orders after the rows already shown.
                if (loadType != 1 && loadType != 2 && loadType != 3) {
                    if (loadType == 4) {
                        this.adapter.addItems(orders);
                    }
                } else {
                    this.adapter.setItems(orders);
                }

                return Unit.INSTANCE;
            }

            public BatchHandler(MultiTypeAdapter adapter) {
                super(3);
                this.adapter = adapter;
            }
        }

        public static final class CreatedTimeSelector extends Lambda<Date> implements Function1<CollectionOrder, Date> {
            /**
             * One shared, stateless instance maps each order to getCreatedTime. It is handed to
             * DatedListLoader as its date selector.
             */
            public static final CreatedTimeSelector INSTANCE = new CreatedTimeSelector();

            @Override
            public Date invoke(CollectionOrder it) {
                return it.getCreatedTime();
            }

            public CreatedTimeSelector() {
                super(1);
            }
        }
    }

    public interface OrderClickListener {
        void onItemClick(CollectionOrder order);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public final class TabAdaptersProvider extends Lambda<SparseArray<OrderListSection>> implements Function0<SparseArray<OrderListSection>> {
        public final TaskListFragment fragment = TaskListFragment.this;

        @Override
        public SparseArray invoke() {
            MapOrdersFunction mapOrders = new MapOrdersFunction(this);
            Lazy todoLoader$delegate = LazyKt.lazy(new TodoOrderProvider(this, mapOrders));
            Lazy doneLoader$delegate = LazyKt.lazy(new DoneOrderSourceFactory(this, mapOrders));
            Integer type = TaskListFragment.getUserType(TaskListFragment.this);
            SparseArray sparseArray;

            // Uses the same user type check as tabItems, so both lazies accept and reject the same
            // values.
            if (type == null || type != 2) {
                if (type == null || type != 3) {
                    throw new IllegalStateException("Unknown user type: " + TaskListFragment.getUserType(TaskListFragment.this));
                }
                sparseArray = new SparseArray<>();
            } else {
                sparseArray = new SparseArray<>();
                sparseArray.put(1, new PagedOrderSource(this, TaskListFragment.createOrderAdapter(TaskListFragment.this)));
            }

            sparseArray.put(2, todoLoader$delegate.getValue());
            sparseArray.put(3, doneLoader$delegate.getValue());
            return sparseArray;
        }

        public TabAdaptersProvider() {
            super(0);
        }
    }

    /**
     * Describes one tab: its id, which is also the tab tag and the section key, its icon and label
     * resources, and whether a badge is attached. Equality and hash cover all four fields.
     */
    public static final class TabItem {
        public final int id;
        public final int icon;
        public final int label;
        public final boolean showBadge;

        public TabItem(int id, int icon, int label, boolean showBadge) {
            this.id = id;
            this.icon = icon;
            this.label = label;
            this.showBadge = showBadge;
        }

        // Bit 8 of the mask leaves showBadge at its default, false
        public TabItem(int id, int icon, int label, boolean showBadge, int mask) {
            // A mask without bit 8, such as 0, keeps the passed value. The all and form tabs pass
            // 8, so their showBadge is false either way.
            this(id, icon, label, (mask & 8) != 0 ? false : showBadge);
        }

        @Override
        public String toString() {
            return "TabItem(id=" + this.id + ", icon=" + this.icon + ", label=" + this.label + ", showBadge=" + this.showBadge + ")";
        }

        @Override
        public int hashCode() {
            // For id 2, icon a, label b and showBadge true, the hash is ((2*31 + a)*31 + b)*31 +
            // 1; int overflow just wraps.
            int result = (this.id * 31 + this.icon) * 31 + this.label;
            int showBadgeHash = this.showBadge ? 1 : 0;

            return result * 31 + showBadgeHash;
        }

        @Override
        public boolean equals(final Object other) {

            // The same reference returns true at once; otherwise the object must be a TabItem with
            // all four fields equal.
            if (this != other) {

                if (other instanceof TaskListFragment.TabItem) {

                    final TaskListFragment.TabItem item = (TaskListFragment.TabItem) other;

                    if (this.id == item.id && this.icon == item.icon && this.label == item.label && this.showBadge == item.showBadge) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class ErrorConsumer<T> implements Consumer {
        /**
         * Shared instance that reloadTask gives each section's load error after counting it down.
         */
        public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

        // Load errors are ignored
        @Override
        public void accept(Object error) {
        }
    }

    public static final class UserTypeProvider extends Lambda<Integer> implements Function0<Integer> {
        public static final TaskListFragment.UserTypeProvider INSTANCE = new TaskListFragment.UserTypeProvider();

        @Override
        public Integer invoke() {
            // Reads the LoginSession singleton on each invoke; the fragment's lazy calls this once
            // and keeps the result.
            return LoginSession.getInstance().getUserType();
        }

        public UserTypeProvider() {
            super(0);
        }
    }
}
