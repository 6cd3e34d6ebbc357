/*
 * Shows an order's house photos as a vertical nav list of photo types beside a two-column grid of
 * the selected type's photos. onViewCreated first fetches per-type photo counts for the order id
 * in the arguments. From the result it builds one nav item, one TypePhotoPager with its own
 * adapter and photo list, and one reload task per type, all keyed by type id. Refresh, load-more
 * and onResume then act only on the pager picked by selectedTabIndex. A single PhotoBlockConfig,
 * kept as the last row of each photo grid, carries the bottom padding set through onValueChanged.
 */
package app.ui.pages;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Box;
import app.common.CommonUtils;
import app.common.DatedListLoader;
import app.common.NetworkTask;
import app.common.StateListener;
import app.common.ValueListener;
import app.leader.search.adapter.MultiTypeAdapter;
import app.leader.search.holder.BaseHolder;
import app.model.ClientParam;
import app.model.ImageLoader2;
import app.network.ErrorHandler;
import app.network.api.OrderApi;
import n.a.a.a.a.search.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.State;
import net.privilia.zhpg.entity.typg.HousePhoto;
import net.privilia.zhpg.entity.typg.HousePhotoType;
import net.privilia.zhpg.entity.typg.HousePhotoTypeItem;
import net.privilia.zhpg.utils.rx.DisposableManager;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.Lifecycle;
import io.reactivex.Single;

public final class HousePhotosFragment extends BaseFragment implements ValueListener {

    /**
     * Created on first use and bound to this fragment's lifecycle; every subscription in this
     * class goes through it.
     */
    public final Lazy<DisposableManager> disposables;

    /**
     * Nav rows in display order; selectedTabIndex indexes into this list.
     */
    public final ArrayList<HousePhotoTypeItem> photoTypeItems;

    /**
     * One instance shared by every pager, so a padding change reaches all grids at once.
     */
    public final PhotoBlockConfig blockConfig;
    public final Lazy<MultiTypeAdapter> navAdapter;
    /**
     * Set to 0 each time the type list loads. An index outside photoTypeItems makes
     * getSelectedPager return null.
     */
    public int selectedTabIndex;
    /**
     * Keyed by type id, not by tab position. A repeated type id keeps only the last pager built
     * for it.
     */
    public final SparseArray<TypePhotoPager> typePagers;
    /**
     * Reload task per type id, run by onResume for the selected type.
     */
    public final SparseArray<NetworkTask> typeCallbacks;
    /**
     * Maps view ids to found views. It is emptied when the view is destroyed so that views from an
     * old layout are never returned.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Both names refer to the same instance.
     */
    public static final Companion COMPANION = new Companion(null);
    public static final Companion Companion = COMPANION;

    /**
     * Static accessor for the lazy manager, used from the anonymous listeners below.
     */
    public static final DisposableManager getDisposables(HousePhotosFragment fragment) {
        return fragment.disposables.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getOrNull keeps an empty or not yet loaded type list from throwing; no task runs then.
        HousePhotoTypeItem item = CollectionsKt.getOrNull(photoTypeItems, this.selectedTabIndex);
        NetworkTask task;
        if (item != null) {
            int type = item.getType();
            task = typeCallbacks.get(type);
        } else {
            task = null;
        }

        if (task != null) {
            NetworkTask.execute(task, false, 1, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final RecyclerView nav = (RecyclerView) findCachedView(net.privilia.zhpg.df.R.id.nav);
        nav.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        final RecyclerView photos = (RecyclerView) findCachedView(net.privilia.zhpg.df.R.id.photos);
        // Two columns, vertical orientation, not reversed.
        final GridLayoutManager manager = new GridLayoutManager(this.getContext(), 2, 1, false);
        // The last item (the bottom block) spans the whole row
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The view is looked up on each call because the adapter is swapped per type, so
                // the item count must be read live.
                RecyclerView photos = (RecyclerView) findCachedView(net.privilia.zhpg.df.R.id.photos);
                RecyclerView.Adapter adapter = photos.getAdapter();

                // Example: with 5 items, position 4 gets both columns and positions 0 to 3 get
                // one. With no adapter, every item takes one column.
                return adapter != null && position >= adapter.getItemCount() - 1 ? manager.getSpanCount() : 1;
            }
        });
        photos.setLayoutManager(manager);
        ((SmartRefreshLayout) findCachedView(net.privilia.zhpg.df.R.id.refresh)).setEnableAutoLoadMore(true);

        ((SmartRefreshLayout) findCachedView(net.privilia.zhpg.df.R.id.refresh)).setEnableLoadMore(true);
        ((SmartRefreshLayout) findCachedView(net.privilia.zhpg.df.R.id.refresh)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // With no type loaded yet, the refresh indicator is closed at once so it does not
                // spin forever.
                final TypePhotoPager pager = getSelectedPager();
                if (pager != null) {
                    // doFinally closes the indicator on success and on error alike. Errors go to
                    // the shared network error handler.
                    DatedListLoader.loadInitial(pager).doFinally(new Action() {
                        @Override
                        public final void run() {
                            ((SmartRefreshLayout) refreshLayout).finishRefresh();
                        }
                    }).subscribe(getDisposables(HousePhotosFragment.this).createSingleObserver(new Consumer() {
                        @Override
                        public void accept(Object obj) {
                            // The result is not used
                        }

                    }, new Consumer() {
                        @Override
                        public void accept(Object obj) {
                            ErrorHandler.handleNetworkError((Throwable) obj);
                        }

                    }));
                } else
                    ((SmartRefreshLayout) refreshLayout).finishRefresh();
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Same pattern as onRefresh, but it asks the selected pager for the next page and
                // closes the load-more indicator.
                final TypePhotoPager pager = getSelectedPager();
                if (pager != null) {
                    pager.loadMore().doFinally(new Action() {
                        @Override
                        public final void run() {
                            ((SmartRefreshLayout) refreshLayout).finishLoadMore();
                        }
                    }).subscribe(getDisposables(HousePhotosFragment.this).createSingleObserver(new Consumer() {
                        @Override
                        public void accept(Object obj) {
                            // The result is not used
                        }

                    }, new Consumer() {
                        @Override
                        public void accept(Object obj) {
                            ErrorHandler.handleNetworkError((Throwable) obj);
                        }

                    }));
                } else
                    ((SmartRefreshLayout) refreshLayout).finishLoadMore();
            }

        });
        // Applies any padding stored earlier in the arguments, so a recreated view keeps the last
        // value.
        this.applyPaddingBottom(this.getArgs().getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0));
        final String orderId = this.getArgs().getString("KEY_ORDER_ID");
        // A null or empty order id skips loading entirely, and both lists stay without adapters.
        boolean missingOrder = orderId != null && orderId.length() != 0 ? false : true;

        if (!missingOrder) {
            FragmentActivity activity = this.getActivity();
            StateListener item = (StateListener) (activity instanceof StateListener ? activity : null);

            if (item != null) {
                item.showLoading();
            }

            // The count request runs on the io scheduler and its result is handled on the main
            // thread. The list is wrapped in a Box before it reaches the consumer, which unwraps
            // it with getData. doFinally hides the loading indicator that was shown just above, on
            // success or on error.
            CommonUtils.mapResult(OrderApi.INSTANCE.getOrderService().getPhotoCounts(orderId), list -> new Box<>(list), "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                @Override
                public final void run() {
                    FragmentActivity activity = HousePhotosFragment.this.getActivity();
                    StateListener item = (StateListener) (activity instanceof StateListener ? activity : null);

                    if (item != null) {
                        item.hideLoading();
                    }
                }
            }
            ).subscribe(getDisposables(this).createSingleObserver(new Consumer() {
                @Override
                public void accept(Object x) {
                    List photoTypes = (List) ((Box) x).getData();
                    // A null or empty type list leaves the previous state untouched, including any
                    // earlier tabs and pagers.
                    boolean empty = photoTypes != null && !photoTypes.isEmpty() ? false : true;

                    if (!empty) {
                        HousePhotosFragment fragment = HousePhotosFragment.this;
                        fragment.selectedTabIndex = 0;

                        // A single State object is passed to every type item.
                        final State state = new State(0);

                        ArrayList<HousePhotoTypeItem> typeItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photoTypes, 10));

                        for (HousePhotoType type : (List<HousePhotoType>) photoTypes) {
                            typeItems.add(new HousePhotoTypeItem(type.getName(), type.getType(), type.getCount(), state));
                        }

                        // The list is cleared and refilled in place rather than replaced, because
                        // the nav adapter is given this same list instance below.
                        fragment.photoTypeItems.clear();
                        fragment.photoTypeItems.addAll(typeItems);

                        for (HousePhotoType type : (List<HousePhotoType>) photoTypes) {
                            final ArrayList<HousePhoto> typePhotos = new ArrayList<>();
                            MultiTypeAdapter photoAdapter = new MultiTypeAdapter();

                            // The click listener and the pager share typePhotos, so a click sees
                            // exactly the photos the pager has loaded.
                            PhotoItemClickListener clickListener = new PhotoItemClickListener(fragment, typePhotos);

                            photoAdapter.registerHolder(Reflection.getOrCreateKotlinClass(HousePhoto.class), new HolderFactory(clickListener));
                            photoAdapter.registerHolder(Reflection.getOrCreateKotlinClass(PhotoBlockConfig.class), HolderFactoryDefault.INSTANCE);
                            // Each pager gets its own adapter, registered for photo rows and for
                            // the bottom block row, plus the shared block config.
                            fragment.typePagers.put(type.getType(), new TypePhotoPager(orderId, type.getType(), photoAdapter, typePhotos, fragment.blockConfig));
                        }

                        // Runs after every pager exists, so each type id gets a reload task for
                        // whichever pager won its id.
                        for (HousePhotoType type : (List<HousePhotoType>) photoTypes) {
                            int typeId = type.getType();
                            TypePhotoPager pager = fragment.typePagers.get(typeId);

                            if (pager != null) {
                                fragment.typeCallbacks.put(typeId, new ReloadTask(pager, fragment, typeId));
                            }
                        }

                        // The nav adapter is created here on first use.
                        fragment.navAdapter.getValue().setItems(fragment.photoTypeItems);
                        RecyclerView nav = (RecyclerView) findCachedView(net.privilia.zhpg.df.R.id.nav);
                        nav.setAdapter(fragment.navAdapter.getValue());
                        RecyclerView photos = (RecyclerView) findCachedView(net.privilia.zhpg.df.R.id.photos);
                        TypePhotoPager selected = fragment.getSelectedPager();

                        // The grid shows the first type's adapter, since selectedTabIndex was
                        // reset to 0. It is left without an adapter if no pager is found.
                        photos.setAdapter(selected != null ? selected.adapter : null);
                    }

                }

            }, new Consumer() {
                @Override
                public void accept(Object x) {
                    ErrorHandler.handleNetworkError((Throwable) x);
                }

            }));
        }

    }

    /**
     * Returns null when the fragment has no view. The callers cast and use the result directly, so
     * they must run while the view exists.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);

        if (view == null) {
            View root = this.getView();
            if (root == null) return null;
            view = root.findViewById(id);
            // A missing id stores null, so the next call for that id searches the view again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Stores the height in the shared block config, then rebinds both lists so the existing block
     * rows take the new height.
     */
    public final void applyPaddingBottom(int paddingBottom) {
        blockConfig.heightPx = paddingBottom;
        final RecyclerView nav = (RecyclerView) findCachedView(net.privilia.zhpg.df.R.id.nav);
        RecyclerView.Adapter adapter = nav.getAdapter();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        final RecyclerView photos = (RecyclerView) findCachedView(net.privilia.zhpg.df.R.id.photos);
        adapter = photos.getAdapter();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The disposable manager and nav adapter are lazy because both need the fragment itself: its
     * lifecycle, and a host wrapping it.
     */
    public HousePhotosFragment() {
        this.disposables = LazyKt.lazy(new Function0<DisposableManager>() {
            @Override
            public DisposableManager invoke() {
                Lifecycle lifecycle = HousePhotosFragment.this.getLifecycle();

                return new DisposableManager(lifecycle);
            }
        });
        this.photoTypeItems = new ArrayList<>();
        // Mask bit 0 is set, so the starting height is 0 whatever the first argument is.
        this.blockConfig = new PhotoBlockConfig(0, 1);
        this.navAdapter = LazyKt.lazy(new Function0<MultiTypeAdapter>() {
            @Override
            public MultiTypeAdapter invoke() {
                MultiTypeAdapter adapter = new MultiTypeAdapter();

                // The selector gets both the nav adapter and a host holding this fragment, which
                // lets a type row change the selection here.
                PhotoTypeSelector selector = new PhotoTypeSelector(adapter, new PhotosHost(HousePhotosFragment.this));

                adapter.registerHolder(Reflection.getOrCreateKotlinClass(HousePhotoTypeItem.class), new PhotoHolderFactory(selector));
                adapter.registerHolder(Reflection.getOrCreateKotlinClass(PhotoBlockConfig.class), ViewHolderFactory.INSTANCE);
                return adapter;
            }
        });
        this.typePagers = new SparseArray<>();
        this.typeCallbacks = new SparseArray<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadData here only clears the view cache, dropping views from the destroyed layout.
        this.loadData();
    }

    @Override
    public void onValueChanged(int type, Number newValue) {
        int value = newValue.intValue();

        // Only value type 4, the bottom padding, is handled; every other type is ignored. The
        // value is written back to the arguments so it survives view recreation.
        if (type == 4) {
            this.getArgs().putInt("KEY_RESIZABLE_PADDING_BOTTOM", value);
            this.applyPaddingBottom(value);
        }

    }

    @Override
    public void loadData() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public int getLayoutId() {
        return net.privilia.zhpg.df.R.layout.page_house_photos;
    }

    /**
     * Maps the selected tab to its type id and then to that type's pager. Returns null when no
     * types are loaded or the id has no pager.
     */
    public final TypePhotoPager getSelectedPager() {
        HousePhotoTypeItem item = CollectionsKt.getOrNull(this.photoTypeItems, this.selectedTabIndex);
        TypePhotoPager pager;
        if (item != null) {
            int typeId = item.getType();
            pager = this.typePagers.get(typeId);
        } else {
            pager = null;
        }
        return pager;
    }

    /**
     * Holder for the bottom block row; it only sizes the row.
     */
    public static final class PhotoBlockViewHolder extends BaseHolder<PhotoBlockConfig> {

        public PhotoBlockViewHolder(ViewGroup container) {
            super(container, net.privilia.zhpg.df.R.layout.item_block);
        }

        @Override
        public void bind(int position, PhotoBlockConfig config) {
            View view = this.itemView;
            ViewGroup.LayoutParams params = view.getLayoutParams();

            // The height comes from the shared config on each bind, which is why
            // applyPaddingBottom triggers a rebind.
            params.height = config.heightPx;
            view.setLayoutParams(params);
        }
    }

    /**
     * Pages one photo type of one order. The base loader calls fetchLatest for the newest page and
     * fetchSince for an older one, and passes each result to the step callback below.
     */
    public static final class TypePhotoPager extends DatedListLoader<HousePhoto, Object> {

        public final String orderId;
        public final int typeId;
        public final MultiTypeAdapter adapter;

        @Override
        public Single<Result<List<HousePhoto>>> fetchSince(Date startTime, Object param) {
            // A null or empty order id returns null instead of a request.
            boolean missingOrder = orderId == null || orderId.length() == 0;

            if (missingOrder) {
                return null;
            } else {
                // Requests up to 20 photos of this type, starting from the given time.
                return OrderApi.INSTANCE.getOrderService().listHousePhotos(orderId, typeId, startTime, 20);
            }
        }

        @Override
        public Single<Result<List<HousePhoto>>> fetchLatest(Object param) {
            boolean missingOrder = orderId == null || orderId.length() == 0;

            if (missingOrder) {
                return null;
            } else {
                // A null start time asks for the newest page.
                return OrderApi.INSTANCE.getOrderService().listHousePhotos(orderId, typeId, null, 20);
            }
        }

        public TypePhotoPager(String orderId, int typeId, final MultiTypeAdapter adapter, final ArrayList<HousePhoto> photos, final PhotoBlockConfig block) {
            // Step callback: it rewrites the shared photos list, then hands it to the adapter with
            // the block appended, so the block is always the last item and the grid's span lookup
            // gives it a full row.
            super(new Function3<Integer, Object, List<? extends HousePhoto>, Unit>() {
                @Override
                public Unit invoke(Integer step, Object param, List<? extends HousePhoto> datas) {
                    List<HousePhoto> loaded;
                    // Steps 1-3 replace the list, step 4 appends a page
                    switch (step) {
                        case 1: case 2: case 3:
                            loaded = datas != null ? ImageLoader2.toList(datas) : null;
                            // The list is cleared even when the result is null, so a null
                            // first-page result leaves only the block row.
                            photos.clear();
                            if (loaded != null) {
                                photos.addAll(loaded);
                            }

                            adapter.setItems(photos);
                            adapter.addItem(block);
                            break;
                        case 4:
                            // A null page leaves the loaded photos as they are.
                            loaded = datas != null ? ImageLoader2.toList(datas) : null;
                            if (loaded != null) {
                                photos.addAll(loaded);
                            }

                            adapter.setItems(photos);
                            adapter.addItem(block);
                    }

                    return Unit.INSTANCE;
                }
            }, new Function1<HousePhoto, Date>() {
                @Override
                public Date invoke(HousePhoto it) {
                    return it.getCreatedTime();
                }
            });

            this.orderId = orderId;
            this.typeId = typeId;
            this.adapter = adapter;
        }

    }

    /**
     * Row model for the bottom block. heightPx is the row height in pixels and is changed in place
     * when the padding changes.
     */
    public static final class PhotoBlockConfig implements ClientParam {

        public int heightPx;

        public PhotoBlockConfig() {
            this.heightPx = 0;
        }

        // Bit 0 of mask selects the default height of 0
        public PhotoBlockConfig(int height, int mask) {
            // Example: (120, 0) keeps 120, while (120, 1) gives 0.
            if ((mask & 1) != 0) {
                height = 0;
            }

            this.heightPx = height;
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

    }
}
