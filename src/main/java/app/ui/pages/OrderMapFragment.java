/*
 * Shows the 3D map page for a collection order: it waits for the map engine's initialization
 * broadcast, opens the map project, then fetches the selected order's geometry, draws its building
 * and land outlines as terrain polygons and flies the camera to them. Fragment arguments hold the
 * current order, its geo type and a copy of its fetched geometry keyed by order id, and flags such
 * as mapReady, projectOpening, projectLoaded, initialized and orderLoading gate each step. A fly
 * request built before the project has loaded is parked in pendingLoad and subscribed once opening
 * succeeds. Drawing runs on the engine's render thread while an io thread waits on a latch, so the
 * polygon and label lists are locked on every access. Around the map it manages a bottom sheet
 * holding the order summary, a drawer panel chosen by user type and a search page, and isAvailable
 * closes these one layer at a time.
 */
package app.ui.pages;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorravel.core.CoreServices;
import com.lorravel.teapi.ApiException;
import com.lorravel.teapi.ICoordServices;
import com.lorravel.teapi.ICreator;
import com.lorravel.teapi.IGeometry;
import com.lorravel.teapi.ILabelStyle;
import com.lorravel.teapi.ILineStyle;
import com.lorravel.teapi.IPosition;
import com.lorravel.teapi.ISGWorld;
import com.lorravel.teapi.ITerrain;
import com.lorravel.teapi.ITerrainLabel;
import com.lorravel.teapi.ITerrainPolygon;
import com.lorravel.teapi.IWorldPointInfo;
import com.lorravel.terraexplorer.TEApp;
import com.lorravel.terraexplorer.models.LocalBroadcastManager;
import com.lorravel.terraexplorer.models.UI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.User;
import net.privilia.zhpg.entity.typg.Building;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.entity.typg.GeoEntities;
import net.privilia.zhpg.entity.typg.GeoEntity;
import net.privilia.zhpg.entity.typg.OrderSummary;
import net.privilia.zhpg.utils.rx.DisposableManager;

import app.common.Availability;
import app.common.Box;
import app.common.CommonUtils;
import app.common.StateListener;
import app.common.rx.ManagedObserver;
import app.network.ErrorHandler;
import app.network.api.OrderApi;
import app.network.api.ProjectOpener;
import login.session.AppVisibilityMonitor;
import login.session.LoginSession;
import app.ui.orders.BasePanel;
import app.ui.orders.OrderPanel;
import app.ui.orders.RefreshPanel;
import app.ui.orders.SearchButtonPanel;
import n.a.a.a.a.search.BaseFragment;
import n.a.a.widget.DebouncedClickListener;
import n.a.a.widget.SectionDivider;
import unnamed.GeoEntityComparator;

/**
 * Map fragment
 */
public final class OrderMapFragment extends BaseFragment
        implements Availability, OrderSearchFragment.Host, OrderSummaryFragment.Listener {

    /**
     * Both permissions must be granted for flyToGeo to draw anything; if either is missing it
     * returns before showing the loading indicator.
     */
    public static final String[] LOCATION_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Main-thread handler, created on first use, through which the render-thread drawing code
     * posts hideLoading back to the UI thread.
     */
    public final Lazy<Handler> mainHandler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    /**
     * Polygons drawn for the current order. They are added from the render-thread task in flyToGeo
     * and deleted at the start of the next fly, so every access synchronizes on the list itself.
     * Index 0 is the camera target.
     */
    public final ArrayList<ITerrainPolygon> polygons = new ArrayList<>();
    /**
     * Field-code labels, kept so the next fly can delete them from the engine; guarded the same
     * way as polygons.
     */
    public final ArrayList<ITerrainLabel> labels = new ArrayList<>();
    /**
     * Built on first use from inside the render-thread fly code and then shared by every
     * field-code label; the background colour gets alpha 0, so only the bold, screen-size-limited
     * text and its line to the ground show.
     */
    public final Lazy<ILabelStyle> labelStyle = LazyKt.lazy(() -> {
        ISGWorld world = ISGWorld.getInstance();
        ILabelStyle style = world.getCreator().CreateLabelStyle();
        style.getBackgroundColor().FromBGRColor(0xFF0000);
        style.getBackgroundColor().SetAlpha(0);
        style.setFontSize(14);
        style.setItalic(false);
        style.setScale(100);
        style.setBold(true);
        style.setLimitScreenSize(true);
        style.setLineToGround(true);
        return style;
    });

    /**
     * Starts true so the first refreshInfoPanel fills the panel; saveOrderArgs sets it, and
     * refreshInfoPanel clears it once it has a view to write to.
     */
    public boolean orderChanged = true;
    /**
     * True initially and again after any finger-down on the map; flyToGeo clears it. Every
     * navigation Stop in this class is skipped while it is false, so hiding or stopping the page
     * does not cut short a flight the user has not touched.
     */
    public AtomicBoolean mapTouched = new AtomicBoolean(true);

    /**
     * Set while ProjectOpener runs. Together with projectLoaded it keeps openProject from starting
     * twice, and it makes flyToGeo park its work in pendingLoad.
     */
    public boolean projectOpening;

    /**
     * Set only when opening succeeds and never reset in this class, so after one successful open
     * every later openProject call returns at once.
     */
    public boolean projectLoaded;

    // If order loading or location fetching is pending before map load finish
    public Single<Boolean> pendingLoad;

    /**
     * Implemented by the hosting activity to receive the order behind the detail button; if the
     * activity does not implement it, the click does nothing.
     */
    public interface OrderSelectListener {
        void onOrderClick(CollectionOrder order);
    }

    /**
     * The saved order and its cached geo; cleared when the user logs out, so the next user's map
     * does not fly to the last user's order.
     */
    public final Bundle getOverlays() {
        return getArgs();
    }

    /**
     * Observer of the latest subscribed fly; loadOrder calls onComplete on it before fetching new
     * geometry.
     */
    public ManagedObserver<Boolean> projectDisposable;
    /**
     * Created anew by each initMap and bound to the fragment lifecycle, then destroyed when the
     * page is hidden. It is null until the first initMap, so setOrder skips loading and
     * refreshInfoPanel skips the summary fetch until then.
     */
    public DisposableManager disposables;

    /**
     * Whether KEY_ORDER was non-null at the last panel refresh; used to decide info panel and
     * sheet visibility once the map is ready.
     */
    public boolean hasOrder;
    /**
     * Set when the engine initialization broadcast arrives. openProject does nothing until then,
     * and until then refreshInfoPanel leaves info panel visibility to that broadcast handler.
     */
    public boolean mapReady;
    /**
     * Makes initMap run once per visible period; onHiddenChanged(true) resets it.
     */
    public boolean initialized;
    /**
     * Guards loadOrder against overlapping fetches. Every exit path of loadOrder resets it; on the
     * network path this happens only in doFinally.
     */
    public boolean orderLoading;
    /**
     * Panel for the user's type, replaced by getDrawerController when the type no longer matches
     * its class.
     */
    public BasePanel drawerController;
    /**
     * Behavior of the order summary sheet, taken from its layout params in onViewCreated; it is
     * null before then, which every method that uses it checks.
     */
    public BottomSheetBehavior<? extends View> bottomSheet;

    @Override
    public int getLayoutId() {
        return R.layout.te_map;
    }

    /**
     * Only clears the view cache so that findViewCached looks views up again.
     */
    @Override
    public void loadData() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops the cached views of the destroyed hierarchy, so a later
        // findViewCached resolves against the new view instead.
        loadData();
    }

    /**
     * Returns the drawer panel for user type 1, 2 or 3. The current panel is reused when it is
     * already the right class; otherwise the old one is hidden and replaced. For a null or other
     * type the current panel, possibly null, is returned unchanged. This lets initMap, onResume
     * and openProject call it freely, since it allocates only on a type mismatch.
     */
    public final BasePanel getDrawerController() {
        Integer type = LoginSession.getInstance().getUserType();
        if (type != null && type == 1) {
            if (!(drawerController instanceof OrderPanel)) {
                if (drawerController != null) drawerController.hide();
                DrawerLayout layout = (DrawerLayout) findViewCached(R.id.drawer_layout);
                // Type 1 panel callback: on the render thread it stops a camera flight the user
                // has touched, then opens the end drawer.
                View.OnClickListener closeListener = v -> {
                    UI.runOnRenderThread(() -> {
                        if (mapTouched.get()) {
                            ISGWorld world = ISGWorld.getInstance();
                            world.getNavigate().Stop();
                        }
                    });
                    DrawerLayout drawerLayout = (DrawerLayout) findViewCached(R.id.drawer_layout);
                    drawerLayout.openDrawer(Gravity.END);
                };
                drawerController = new OrderPanel(this, layout, closeListener);
            }
        } else if (type != null && type == 2) {
            if (!(drawerController instanceof RefreshPanel)) {
                if (drawerController != null) drawerController.hide();
                DrawerLayout layout = (DrawerLayout) findViewCached(R.id.drawer_layout);
                drawerController = new RefreshPanel(layout);
            }
        } else if (type != null && type == 3) {
            if (!(drawerController instanceof SearchButtonPanel)) {
                if (drawerController != null) drawerController.hide();
                DrawerLayout layout = (DrawerLayout) findViewCached(R.id.drawer_layout);
                // Type 3 search button: an existing search page is reused and only shown if
                // hidden. A fragment of another class under the same tag is removed, and then a
                // new page is added.
                View.OnClickListener searchClickListener = v -> {
                    Fragment search = getChildFragmentManager().findFragmentByTag("F_TAG_LEADER_SEARCH");
                    if (search != null) {
                        if (search instanceof OrderSearchFragment) {
                            if (!((OrderSearchFragment) search).isVisible()) {
                                getChildFragmentManager().beginTransaction()
                                        .setCustomAnimations(R.anim.slide_in_bottom, 0)
                                        .show(search)
                                        .commit();
                            }
                            return;
                        }
                        getChildFragmentManager().beginTransaction()
                                .remove(search)
                                .commit();
                    }
                    OrderSearchFragment page = new OrderSearchFragment();
                    getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_bottom, 0)
                            .add(R.id.drawer_layout, page, "F_TAG_LEADER_SEARCH")
                            .commit();
                };
                // Passed to the panel to remove the search page entirely, unlike closeSearch,
                // which only hides it.
                Runnable closeAction = () -> {
                    Fragment search = getChildFragmentManager().findFragmentByTag("F_TAG_LEADER_SEARCH");
                    if (search != null) {
                        getChildFragmentManager().beginTransaction()
                                .remove(search)
                                .commit();
                    }
                };
                drawerController = new SearchButtonPanel(this, layout, searchClickListener, closeAction);
            }
        }
        return drawerController;
    }

    /**
     * Hides, without removing, a visible search page and returns true. With no page, or a page
     * already hidden, it returns false, which isAvailable passes on as nothing closed.
     */
    public final boolean closeSearch(boolean animate) {
        Fragment search = getChildFragmentManager().findFragmentByTag("F_TAG_LEADER_SEARCH");
        if (search != null && search instanceof OrderSearchFragment) {
            if (((OrderSearchFragment) search).isVisible()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (animate) {
                    transaction.setCustomAnimations(0, R.anim.slide_out_bottom);
                }
                transaction.hide(search).commit();
                return true;
            }
        }
        return false;
    }

    /**
     * Closes one layer per call and returns true when it did: an expanded sheet collapses with the
     * summary scrolled to top, a collapsed sheet hides, then an open end drawer closes, then a
     * visible search page hides. For example, with the sheet expanded and the drawer open, the
     * first three calls collapse, hide and close, and the fourth returns false. A sheet that is
     * dragging or settling falls through to the drawer check.
     */
    @Override
    public boolean isAvailable() {
        if (bottomSheet != null) {
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Fragment orderSummary = getChildFragmentManager().findFragmentByTag("F_TAG_ORDER_SUMMARY");
                if (orderSummary != null && orderSummary instanceof OrderSummaryFragment) {
                    ((OrderSummaryFragment) orderSummary).scrollToTop();
                }
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            } else if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            }
        }
        DrawerLayout layout = (DrawerLayout) findViewCached(R.id.drawer_layout);
        boolean visible = layout.isDrawerOpen(Gravity.END);
        if (visible) {
            layout = (DrawerLayout) findViewCached(R.id.drawer_layout);
            layout.closeDrawer(Gravity.END);
            return true;
        }

        return closeSearch(true);
    }

    @Override
    public void onIndicatorClick() {
        if (bottomSheet != null) {
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Fragment orderSummary = getChildFragmentManager().findFragmentByTag("F_TAG_ORDER_SUMMARY");
                if (orderSummary != null && orderSummary instanceof OrderSummaryFragment) {
                    ((OrderSummaryFragment) orderSummary).scrollToTop();
                }
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                Fragment orderSummary = getChildFragmentManager().findFragmentByTag("F_TAG_ORDER_SUMMARY");
                if (orderSummary != null && orderSummary instanceof OrderSummaryFragment) {
                    ((OrderSummaryFragment) orderSummary).scrollToTop();
                }
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    /**
     * Raw map from view id to the view found for it; cleared by loadData.
     */
    public HashMap viewCache;

    /**
     * Looks the id up in the fragment's current view and caches the result. A missing id stores
     * null, so it is looked up again on the next call. With no view it returns null without
     * caching, and callers that cast and use the result depend on the view existing.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        Object view = viewCache.get(id);
        if (view == null) {
            if (getView() == null) return null;
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return (View) view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding tears down per-visit state: requests on disposables are destroyed, the map views
        // go, the drawer and search close without animation, and a touched flight stops.
        if (hidden) {
            if (disposables != null) disposables.destroy();
            View view = getView();
            if (view != null) {
                view.setVisibility(View.GONE);

                findViewCached(R.id.map).setVisibility(View.GONE);
                DrawerLayout layout = (DrawerLayout) findViewCached(R.id.drawer_layout);
                layout.closeDrawer(Gravity.END);
            }
            closeSearch(false);
            // The engine is only called once a project has loaded and is not mid-open.
            if (!projectOpening && projectLoaded) {
                UI.runOnRenderThread(() -> {
                    if (mapTouched.get()) {
                        ISGWorld world = ISGWorld.getInstance();
                        world.getNavigate().Stop();
                    }
                });
            }
            // KEY_ORDER and KEY_GEO_TYPE stay, but the cached geometry is dropped, so the next
            // loadOrder fetches it again.
            Bundle args = getArgs();
            args.remove("KEY_GEO_ID");
            args.remove("KEY_GEO");
            // Lets the next show run initMap, which also creates a new DisposableManager to
            // replace the destroyed one.
            initialized = false;
        } else {
            initMap();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Same flight stop as hiding, but no state is cleared here.
        if (!projectOpening && projectLoaded) {
            UI.runOnRenderThread(() -> {
                if (mapTouched.get()) {
                    ISGWorld world = ISGWorld.getInstance();
                    world.getNavigate().Stop();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The panel is shown here when the project finished loading before the panel was attached;
        // the attached flag keeps show from running twice.
        BasePanel infoPanel = getDrawerController();
        if (infoPanel != null) {
            infoPanel.onResume();
            if (projectLoaded && !infoPanel.attached) {
                infoPanel.attached = true;
                infoPanel.show();
            }
        }
        // A hidden fragment waits for onHiddenChanged(false) to initialize.
        if (!isHidden()) initMap();
    }

    /**
     * Wires the fixed parts of the view. It throws if order_summary is not a CoordinatorLayout
     * child with a BottomSheetBehavior, because all sheet handling depends on that behavior.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = view.getContext();
        Resources resources = context.getResources();

        CoordinatorLayout coordinator = (CoordinatorLayout) findViewCached(R.id.coordinator);
        ViewCompat.setNestedScrollingEnabled(coordinator, true);
        ViewGroup.LayoutParams layoutParams = findViewCached(R.id.order_summary).getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behaviorBase = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (behaviorBase instanceof BottomSheetBehavior) {
                // Get instance of BottomSheet
                bottomSheet = (BottomSheetBehavior<? extends View>) behaviorBase;
                // The sheet starts hidden; it is collapsed later when an order summary arrives, or
                // when the engine reports ready while an order is present.
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                SheetSlideListener slideListener = new SheetSlideListener(this);
                bottomSheet.addBottomSheetCallback(slideListener);
            } else {
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            }
        } else {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        // The summary page is added only if the tag is free or holds another class, so a summary
        // fragment already present under the tag is reused rather than duplicated.
        Fragment orderSummary = getChildFragmentManager().findFragmentByTag("F_TAG_ORDER_SUMMARY");
        if (orderSummary == null || !(orderSummary instanceof OrderSummaryFragment)) {
            if (orderSummary != null) getChildFragmentManager().beginTransaction().remove(orderSummary).commit();
            getChildFragmentManager().beginTransaction().add(R.id.order_summary, new OrderSummaryFragment(), "F_TAG_ORDER_SUMMARY").commit();
        }

        ((DrawerLayout) findViewCached(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        DrawerLayout drawerLayout = (DrawerLayout) findViewCached(R.id.drawer_layout);
        // The drawer stays locked closed, so it cannot be swiped open. It unlocks while open,
        // letting the user swipe it shut, and locks again once closed; panels open it from code.
        DrawerLayout.SimpleDrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerOpened(View drawerView) {
                ((DrawerLayout) findViewCached(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                ((DrawerLayout) findViewCached(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        };
        drawerLayout.addDrawerListener(drawerListener);

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findViewCached(R.id.refresh);
        ViewGroup.LayoutParams lasso = refreshLayout.getLayoutParams();
        // The refresh list takes half the screen width in pixels, e.g. 540 on a display 1080
        // pixels wide.
        lasso.width = view.getResources().getDisplayMetrics().widthPixels / 2;
        refreshLayout.setLayoutParams(lasso);

        RecyclerView ordersList = (RecyclerView) findViewCached(R.id.orders_list);
        ordersList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The dimension is truncated to whole pixels, e.g. 2.75 becomes 2.
        int dividerHeight = (int) resources.getDimension(R.dimen.client_order_divider_height);
        int dividerColor = resources.getColor(R.color.color_light_gray);
        ((RecyclerView) findViewCached(R.id.orders_list)).addItemDecoration(new SectionDivider(dividerHeight, dividerColor));

        // Consuming every touch on the info panel keeps it from reaching the map underneath.
        findViewCached(R.id.info_panel).setOnTouchListener((v, event) -> {
            // Consume touch
            return true;
        });
        // Records a user touch on the first finger-down and returns false, so the map still
        // receives the event.
        findViewCached(R.id.map).setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !mapTouched.get()) {
                mapTouched.set(true);
            }
            return false;
        });
    }

    /**
     * Draws the order's geometry and flies the camera to it. The work is a Single whose io thread
     * posts a task to the render thread, blocks on a latch until that task ends, then emits true.
     * The Single is subscribed only when the project is loaded; otherwise it is parked in
     * pendingLoad for openProject, replacing any fly parked earlier. Missing location permission
     * ends the call silently.
     */
    public final void flyToGeo(GeoEntities entities, DisposableManager disposables) {
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(App.instance, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // The render task hides this indicator, either once the geometry is measured or in its
        // error path.
        showLoading();
        // Cleared so that hiding or stopping the page does not stop this flight until the user
        // touches the map.
        mapTouched.set(false);
        Single<Boolean> locate = Single.<Boolean>create(
                emitter -> {
                    CommonUtils.log("MAP_UI", "Fly now: " + App.getGson().toJson(entities));
                    // The io thread waits on this latch; counting it down in finally releases the
                    // thread even when the render task throws a RuntimeException.
                    CountDownLatch latch = new CountDownLatch(1);
                    UI.runOnRenderThreadAsync(() -> {
                        // Tracks whether hideLoading was already posted, so the catch block does
                        // not post it a second time.
                        boolean loadingHidden = false;
                        try {
                        ISGWorld world = ISGWorld.getInstance();
                        List<Building> buildings = entities.getBuildings();
                        GeoEntity land = entities.getLand();
                        // Remove previous polygon if any
                        synchronized (polygons) {
                            for (ITerrainPolygon polygon : polygons) {
                                world.getCreator().DeleteObject(polygon.getID());
                            }
                            polygons.clear();
                        }
                        synchronized (labels) {
                            for (ITerrainLabel polygon : labels) {
                                world.getCreator().DeleteObject(polygon.getID());
                            }
                            labels.clear();
                        }
                        // Predict type from GeoEntities: 1 = land, 2 = building
                        int geoType = getArgs().getInt("KEY_GEO_TYPE", 3);
                        if (geoType == 3) {
                            if (buildings == null || buildings.isEmpty()) {
                                // Remove building indication
                                geoType = geoType & ~2;
                            } else if (land == null) {
                                // Remove land indication
                                geoType = geoType & ~1;
                            }
                        }
                        List<BuildingInfo> buildingInfos = new ArrayList<>();
                        // Only type 1 shows the first named project item and skips buildings;
                        // every other type shows the second item and builds BuildingInfo entries.
                        if (geoType == 1) {
                            showTerrainItem("滨海新区\\TDOM");
                            hideTerrainItem("滨海新区\\东方市棚改");
                        } else {
                            showTerrainItem("滨海新区\\东方市棚改");
                            hideTerrainItem("滨海新区\\TDOM");
                            if (buildings != null) {
                                for (Building building : buildings) {
                                    BuildingInfo buildingInfo = null;
                                    List<GeoEntity> houses = building.getHouses();
                                    if (houses != null) {
                                        // Sorting with comparator mode 0 before the scan fixes the
                                        // order of houseInfos, and so which house is drawn first.
                                        houses = CollectionsKt.sortedWith(houses, new GeoEntityComparator<>(0));
                                        List<HouseInfo> houseInfos = new ArrayList<>();
                                        ISGWorld terrainWorld = ISGWorld.getInstance();
                                        ITerrain terrain = terrainWorld.getTerrain();
                                        // alt starts at -1, so the first valid house with a height
                                        // above -1 becomes the top. If no house is valid, lng and
                                        // lat stay 0 and measuredAlt stays -1.
                                        double alt = -1, measuredAlt = -1, lng = 0, lat = 0;
                                        for (GeoEntity item : houses) {
                                            Double currLng = item.getLng();
                                            Double currLat = item.getLat();
                                            Double currHeight = item.getHeight();
                                            String wkt = item.getWkt();
                                            // Houses lacking coordinates, height or WKT are
                                            // skipped entirely: they are neither drawn nor
                                            // measured.
                                            if (currLng == null || currLat == null || currHeight == null || wkt == null)
                                                continue;
                                            houseInfos.add(new HouseInfo(currHeight, item.getFloor(), wkt));
                                            // Keeps the tallest house so far. For heights 3, 9 and
                                            // 6, alt ends at 9 with that house's coordinates. The
                                            // terrain is queried only when a new maximum appears,
                                            // so measuredAlt is the ground altitude returned for
                                            // the tallest house's position.
                                            if (alt < currHeight) {
                                                IWorldPointInfo info = terrain.GetGroundHeightInfo(
                                                        currLng, currLat, 2, true);
                                                IPosition position = info.getPosition();
                                                lng = currLng;
                                                lat = currLat;
                                                alt = currHeight;
                                                measuredAlt = position.getAltitude();
                                            }
                                        }
                                        CollectionsKt.sortedWith(houses, new GeoEntityComparator<>(1));
                                        // A building is kept even when none of its houses was
                                        // valid, with an empty list and alt -1; only a building
                                        // with a null house list is dropped.
                                        buildingInfo = new BuildingInfo(lng, lat, alt, measuredAlt, houseInfos);
                                    }
                                    if (buildingInfo != null) buildingInfos.add(buildingInfo);
                                }
                            }
                        }

                        // Use highest building or land if valid
                        LandInfo landInfo = null;
                        // Land altitude is measured only when no building produced an entry;
                        // otherwise landInfo stays null.
                        if (buildingInfos.isEmpty()) {
                            if (land != null && land.getLng() != null && land.getLat() != null && land.getWkt() != null) {
                                ISGWorld terrainWorld = ISGWorld.getInstance();
                                ITerrain terrain = terrainWorld.getTerrain();
                                // Get altitude based on coordinate
                                IWorldPointInfo info = terrain.GetGroundHeightInfo(
                                        land.getLng(), land.getLat(), 2, true);
                                IPosition position = info.getPosition();
                                double alt = position.getAltitude();
                                landInfo = new LandInfo(alt, land);
                            }
                        } else {
                            if (buildingInfos.size() > 1) {
                                // Find highest building
                                Collections.sort(buildingInfos, (o1, o2) -> Double.compare(o2.alt, o1.alt));
                            }
                        }

                        // Loading ends once measuring is done, before any polygon is created.
                        mainHandler.getValue().post(() -> hideLoading());
                        loadingHidden = true;

                        int firstSquareColor = 0xFF0000FF; // Blue
                        // Index 0 after the descending sort, i.e. the building with the greatest
                        // alt. Its first house is drawn first, so it becomes polygons[0] and the
                        // camera target.
                        BuildingInfo lowestBuilding = CollectionsKt.getOrNull(buildingInfos, 0);
                        if (lowestBuilding != null) {
                            HouseInfo firstHouse = CollectionsKt.getOrNull(lowestBuilding.houses, 0);
                            if (firstHouse != null) {
                                String firstWkt = firstHouse.wkt;
                                if (firstWkt != null) {
                                    addPolygon(firstWkt, lowestBuilding.measuredAlt, firstSquareColor);
                                }
                            }
                        }

                        // The land outline is drawn only when bit 1 is set. With landInfo it sits
                        // at the measured ground altitude; otherwise its altitude is derived from
                        // the building entries.
                        if ((geoType & 1) == 1) {
                            boolean landAdded = false;
                            if (landInfo != null) {
                                String landWkt = landInfo.geo.getWkt();
                                if (landWkt != null) {
                                    addPolygon(landWkt, landInfo.maxAlt, 0xFF00FFFF);
                                    landAdded = true;
                                }
                            }
                            if (!landAdded && land != null) {
                                String wkt = land.getWkt();
                                if (wkt != null) {
                                    // Starts at Double.MAX_VALUE. For each building, every house
                                    // from index 1 on rewrites it as measuredAlt - (alt - height),
                                    // and the result is then capped at that building's alt, so the
                                    // last building decides the value. Example: measuredAlt 20,
                                    // alt 9 and a last house of height 6 give 17, which is capped
                                    // to 9.
                                    double maxAlt = Double.MAX_VALUE;
                                    for (BuildingInfo item : buildingInfos) {
                                        int count = item.houses.size();
                                        for (int i = 1; i < count; i++) {
                                            HouseInfo house = item.houses.get(i);
                                            maxAlt = item.measuredAlt - (item.alt - house.height);
                                        }
                                        double delta = item.alt;
                                        if (maxAlt > delta) maxAlt = delta;
                                    }
                                    addPolygon(wkt, maxAlt, 0xFF00FFFF);
                                }
                            }
                        }

                        // The first polygon (the tallest building's first house, or else the land)
                        // is the flight target, and the field-code label is placed only there,
                        // when the order has a field code.
                        synchronized (polygons) {
                            ITerrainPolygon polygon = CollectionsKt.getOrNull(polygons, 0);
                            if (polygon != null) {
                                world.getNavigate().FlyTo(polygon.getID());
                                CollectionOrder order = getArgs().getParcelable("KEY_ORDER");
                                String fieldCode = order != null ? order.getFieldCode() : null;
                                if (fieldCode != null) {
                                    IPosition position = polygon.getPosition().Copy();
                                    BuildingInfo first = CollectionsKt.getOrNull(buildingInfos, 0);
                                    double buildingAlt = first != null ? first.measuredAlt : 0;
                                    double landAlt = landInfo != null ? landInfo.maxAlt : 0;
                                    // The label altitude is the larger of the first building's
                                    // measuredAlt and the land's maxAlt, with a missing one
                                    // counting as 0, plus 10. For example, 12 and 0 give 22.
                                    double alt = buildingAlt < landAlt ? landAlt : buildingAlt;
                                    position.setAltitude(alt + 10);
                                    String label = getString(R.string.map_info_field_code, fieldCode);
                                    ITerrainLabel terrainLabel = world.getCreator().CreateTextLabel(
                                            position, label, (ILabelStyle) labelStyle.getValue());
                                    synchronized (labels) {
                                        labels.add(terrainLabel);
                                    }
                                }
                            }
                        }
                        // The first building's houses start at index 1 because its house 0 was
                        // drawn above; every other building draws all its houses. Each house sits
                        // at measuredAlt - (alt - height), so measuredAlt 20, alt 9 and height 6
                        // give 17.
                        if (!buildingInfos.isEmpty()) {
                            BuildingInfo firstBuilding = CollectionsKt.getOrNull(buildingInfos, 0);
                            if (firstBuilding != null) {
                                List<HouseInfo> houseInfos = firstBuilding.houses;
                                int count = houseInfos.size();
                                // Skip the first house, it is already added
                                for (int i = 1; i < count; i++) {
                                    HouseInfo house = houseInfos.get(i);
                                    double maxAlt = firstBuilding.measuredAlt - (firstBuilding.alt - house.height);
                                    addPolygon(house.wkt, maxAlt, 0xFF0000FF);
                                }
                            }
                            for (int i = 1, len = buildingInfos.size(); i < len; i++) {
                                BuildingInfo item = buildingInfos.get(i);
                                for (HouseInfo house : item.houses) {
                                    double maxAlt = item.measuredAlt - (item.alt - house.height);
                                    addPolygon(house.wkt, maxAlt, 0xFF0000FF);
                                }
                            }
                        }
                        } catch (RuntimeException e) {
                            // Only a RuntimeException is caught here. Loading is hidden in this
                            // path only if the normal path had not already done it.
                            Log.e("MAP_UI", "Fail to fly to geo", e);
                            if (!loadingHidden) mainHandler.getValue().post(() -> hideLoading());
                        } finally {
                            latch.countDown();
                        }
                    });
                    // Blocks the io scheduler thread, not the UI thread, until the render task
                    // counts the latch down.
                    latch.await();
                    emitter.onSuccess(true);
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Before the project has loaded, the fly is stored, replacing any earlier one; openProject
        // subscribes it on success and drops it on failure.
        if (projectOpening || !projectLoaded) {
            pendingLoad = locate;
        } else {
            // The observer is kept in projectDisposable so that loadOrder can complete it before
            // the next fetch.
            locate.subscribe(
                    projectDisposable = disposables.createSingleObserver(i -> {
                    },
                    t -> {
                    })
            );
        }
    }

    /**
     * Every occurrence of the literal text "height" in the WKT is replaced by the altitude, e.g.
     * alt 17 gives "17.0". The polygon gets an outline 0.35 wide and is recorded so the next fly
     * can delete it.
     */
    public void addPolygon(String wkt, double alt, int color) {
        ISGWorld world = ISGWorld.getInstance();
        ICreator creator = world.getCreator();
        IGeometry geometry = creator.getGeometryCreator().CreateGeometryFromWKT(
                StringsKt.replace(wkt, "height", String.valueOf(alt), false)
        );
        ITerrainPolygon polygon = world.getCreator().CreatePolygon(
                geometry, color, 0, 4);
        ILineStyle line = polygon.getLineStyle();
        line.setWidth(0.35);
        synchronized (polygons) {
            polygons.add(polygon);
        }
    }

    public void hideTerrainItem(String name) {
        ISGWorld world = ISGWorld.getInstance();
        // The item is looked up by its path in the project tree; a null or empty id means it was
        // not found, and nothing changes.
        String item = world.getProjectTree().FindItem(name);
        if (item != null && !item.isEmpty()) {
            world.getProjectTree().SetVisibility(item, false);
        }
    }

    public void showTerrainItem(String name) {
        ISGWorld world = ISGWorld.getInstance();
        // Same lookup as hideTerrainItem; an item that is not found is left as it is.
        String item = world.getProjectTree().FindItem(name);
        if (item != null && !item.isEmpty()) {
            world.getProjectTree().SetVisibility(item, true);
        }
    }

    @Override
    public void onHeaderBottomChanged(int bottom) {
        // The peek height tracks the bottom edge of the summary header reported by
        // OrderSummaryFragment.
        if (bottomSheet != null) bottomSheet.setPeekHeight(bottom);
    }

    /**
     * Forwards to the activity only if it implements StateListener; otherwise the call has no
     * effect. Render-thread code reaches this through mainHandler.
     */
    public final void showLoading() {
        Object activity = getActivity();
        if (!(activity instanceof StateListener)) {
            activity = null;
        }
        StateListener state = (StateListener) activity;
        if (state != null) state.onLoadingStarted();
    }

    public void hideLoading() {
        Object activity = getActivity();
        if (!(activity instanceof StateListener)) {
            activity = null;
        }
        StateListener state = (StateListener) activity;
        if (state != null) state.onFinish();
    }

    /**
     * Entry point for a newly chosen order: it stores the order, refreshes the panel and, once
     * initMap has created disposables, fetches the order's geometry and flies to it.
     */
    public final void setOrder(CollectionOrder order, int geoType) {
        saveOrderArgs(order, geoType);
        refreshInfoPanel();
        if (disposables != null) loadOrder(disposables);
    }

    /**
     * Setting orderChanged makes the next refreshInfoPanel repopulate. The cached geometry is left
     * in place, and loadOrder ignores it unless KEY_GEO_ID matches the new order's id.
     */
    public final void saveOrderArgs(CollectionOrder order, int geoType) {
        Bundle args = getArgs();
        args.putParcelable("KEY_ORDER", order);
        args.putInt("KEY_GEO_TYPE", geoType);

        orderChanged = true;
    }

    public final void refreshInfoPanel() {
        View view = getView();
        // Runs only when orderChanged is set and a view exists. With no view the flag stays set,
        // so the call in initMap catches up later.
        if (orderChanged && view != null) {
            orderChanged = false;
            CollectionOrder order = getArgs().getParcelable("KEY_ORDER");
            if (order != null) {
                // A missing house or land area shows the "none" string; the other fields are set
                // even when null.
                String none = view.getContext().getString(R.string.none);
                String fieldCode = order.getFieldCode();
                String todoStatus = order.getTodoStatus(view.getContext());
                User owner = order.getOwner();
                String ownerName = owner != null ? owner.getRealName() : null;
                String idCardNumber = owner != null ? owner.getIdCardNumber() : null;
                ((TextView)findViewCached(R.id.field_code_info)).setText(fieldCode);
                ((TextView)findViewCached(R.id.todo_status_info)).setText(todoStatus);
                ((TextView)findViewCached(R.id.owner_name_info)).setText(ownerName);
                ((TextView)findViewCached(R.id.id_card_info)).setText(idCardNumber);
                ((TextView)findViewCached(R.id.house_area_info)).setText(order.getHp() == null || order.getHp().getHouseArea() == null ?
                        none : order.getHp().getHouseArea());
                ((TextView)findViewCached(R.id.land_area_info)).setText(order.getPl() == null || order.getPl().getMeasuredArea() == null ?
                        none : order.getPl().getMeasuredArea());
                ((TextView)findViewCached(R.id.location_info)).setText(order.getLocation());

                // The detail button appears only for orders whose step is above 0; at 0 or below
                // it is hidden and its listener removed.
                if (order.getStep() > 0) {
                    ((Button) findViewCached(R.id.detail)).setText(getString(R.string.map_panel_order_view_detail));
                    ((Button) findViewCached(R.id.detail)).setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            Object activity = OrderMapFragment.this.getActivity();
                            OrderSelectListener listener = null;
                            if (activity instanceof OrderSelectListener) {
                                listener = (OrderSelectListener) activity;
                            }
                            if (listener != null) listener.onOrderClick(order);
                        }
                    });
                    findViewCached(R.id.detail).setVisibility(View.VISIBLE);
                } else {
                    findViewCached(R.id.detail).setVisibility(View.GONE);
                    ((Button) findViewCached(R.id.detail)).setOnClickListener(null);
                    ((Button) findViewCached(R.id.detail)).setClickable(false);
                }

            }
            // Visibility is applied here only after the map is ready; before that, the engine
            // broadcast handler applies it from hasOrder.
            hasOrder = order != null;
            if (mapReady) {
                findViewCached(R.id.info_panel).setVisibility(!hasOrder ? View.GONE : View.VISIBLE);
            }
            // Synchronize order summary to OrderSummaryFragment
            if (order != null) {
                Fragment orderSummary = getChildFragmentManager().findFragmentByTag("F_TAG_ORDER_SUMMARY");
                if (!(orderSummary instanceof OrderSummaryFragment)) orderSummary = null;
                OrderSummaryFragment summaryFragment = ((OrderSummaryFragment) orderSummary);
                // The summary is fetched only when the summary page exists and initMap has created
                // disposables; a non-null summary goes to the page and collapses the sheet so it
                // peeks. Because orderChanged is already cleared, a skipped fetch is not retried
                // until the order changes.
                if (summaryFragment != null && disposables != null) {
                    showLoading();
                    CommonUtils.mapResponse(
                                    OrderApi.INSTANCE.getOrderService().getOrderSummary(order.getId()),
                                    summary -> new Box<>(summary), "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(this::hideLoading)
                            .subscribe(disposables.createSingleObserver(result -> {
                                        OrderSummary summary = (OrderSummary) result.data;
                                        if (summary != null) {
                                            summaryFragment.setOrderSummary(summary);
                                            if (bottomSheet != null) {
                                                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                            }
                                        }
                                    },
                                    e -> ErrorHandler.handleNetworkError(e)));
                }
            }
        }
    }

    /**
     * Gets the current order's geometry and hands it to flyToGeo. Cached geometry is reused only
     * when KEY_GEO_ID equals the order's id. Otherwise, unless the app reports being disconnected,
     * it fetches from the order service and caches the result together with the id. A null order
     * or id ends quietly.
     */
    public final void loadOrder(DisposableManager disposables) {
        if (orderLoading) return;
        orderLoading = true;
        CollectionOrder order = getArgs().getParcelable("KEY_ORDER");
        Bundle data = getArgs();
        String orderId = data.getString("KEY_GEO_ID");
        if (orderId != null && orderId.length() != 0
                && Intrinsics.areEqual(orderId, order != null ? order.getId() : null)) {
            GeoEntities geo = data.getParcelable("KEY_GEO");
            if (geo != null) {
                // Fly directly
                flyToGeo(geo, disposables);
                orderLoading = false;
                return;
            }
        }
        // A monitor state of 2 shows the disconnected toast and skips the fetch.
        if (AppVisibilityMonitor.getInstance().state == 2) {
            Toast.makeText(App.instance, App.instance.getString(R.string.network_error_disconnected),
                    Toast.LENGTH_SHORT).show();
            orderLoading = false;
            return;
        }
        // Completes the observer of the previous fly before a new fetch starts.
        if (projectDisposable != null) {
            projectDisposable.onComplete();
        }
        // Proceed to fetch Geo
        if (order != null && order.getId() != null) {
            String orderId2 = order.getId();
            showLoading();
            CommonUtils.mapResponse(
                            OrderApi.INSTANCE.getOrderService().getOrderGeo(orderId2),
                            geo -> new Box<>(geo), "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        orderLoading = false;
                        hideLoading();
                    })
                    .subscribe(disposables.createSingleObserver(
                            result -> {
                                GeoEntities geo = (GeoEntities) result.data;
                                if (geo != null) {
                                    // Cache in bundle for later usage
                                    Bundle args = getArgs();
                                    // Stored under the id used for the request, so the geometry is
                                    // reused only for that same order.
                                    args.putString("KEY_GEO_ID", orderId2);
                                    args.putParcelable("KEY_GEO", geo);
                                    flyToGeo(geo, disposables);
                                } else {
                                    // A response without geometry only shows a toast; nothing is
                                    // drawn or cleared.
                                    Toast.makeText(App.instance,
                                            App.instance.getString(R.string.error_obtain_property_location),
                                            Toast.LENGTH_SHORT).show();
                                }
                            },
                            ErrorHandler::handleNetworkError));
            return;
        }
        orderLoading = false;
    }

    /**
     * Runs once per visible period. It tries to open the project (which does nothing until the
     * engine is ready), creates a lifecycle-bound DisposableManager, fits the page above the
     * drawer panel, and then refreshes the panel and loads the order. disposables must exist
     * before the last two steps, since both use it.
     */
    public final void initMap() {
        if (!initialized) {
            initialized = true;
            // The project URL comes from a system property with a default host; the same URL is
            // opened from the engine broadcast handler.
            openProject("http://" + System.getProperty("zhpg.gis.host", "gis-server.example:7779") + "/dfpg2.fly");

            disposables = new DisposableManager(getLifecycle());
            DisposableManager manager = disposables;
            // Adjust bottom position of map
            View view = getView();
            if (view != null) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    int currentMargin;
                    BasePanel infoPanel = getDrawerController();
                    // The bottom margin equals the panel's height, e.g. 200 pixels for a 200-pixel
                    // panel, or 0 with no panel; layout is only requested again when the value
                    // changes.
                    currentMargin = infoPanel != null ? infoPanel.getHeight() : 0;
                    if (((ViewGroup.MarginLayoutParams) params).bottomMargin != currentMargin) {
                        ((ViewGroup.MarginLayoutParams) params).bottomMargin = currentMargin;
                        view.setLayoutParams(params);
                    }
                }
                findViewCached(R.id.map).setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
            }
            refreshInfoPanel();
            loadOrder(manager);
        }
    }

    /**
     * Starts opening only when the engine is ready and no open is running or finished. On success
     * it marks the project loaded, shows the drawer panel once and subscribes any parked fly. On
     * failure it logs ApiException details, shows a toast and drops the parked fly, leaving
     * projectLoaded false so a later call can try again.
     */
    public final void openProject(String url) {
        if (mapReady && !projectOpening && !projectLoaded) {
            projectOpening = true;
            showLoading();
            Single<Boolean> opener = Single.create(new ProjectOpener(url));
            opener.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideLoading)
                    .subscribe(result -> {
                        CommonUtils.log("MAP_UI", "Project is loaded");
                        // Finish loading
                        projectLoaded = true;
                        projectOpening = false;
                        // Show info panel associate with drawer layout
                        BasePanel infoPanel = getDrawerController();
                        if (infoPanel != null && !infoPanel.attached) {
                            infoPanel.attached = true;
                            infoPanel.show();
                        }
                        // Fetch position of current order
                        if (disposables != null) {
                            Single<Boolean> loader = pendingLoad;
                            pendingLoad = null;
                            if (loader != null) {
                                loader.subscribe(projectDisposable = disposables.createSingleObserver(i -> {},
                                                e -> {}));
                            }
                        }
                    }, e -> {
                        if (e instanceof ApiException) {
                            String msg = e.getMessage();
                            if (msg == null) msg = "Fail to open map";
                            Log.e("MAP_UI", msg, e);
                        }
                        Toast.makeText(App.instance, App.instance.getString(R.string.map_open_error),
                                Toast.LENGTH_SHORT).show();
                        projectOpening = false;
                        Single<Boolean> loader = pendingLoad;
                        pendingLoad = null;
                        if (loader != null) {
                            // Sets the touch flag back, since the dropped fly had cleared it, and
                            // hides the indicator that fly had shown.
                            mapTouched.set(true);
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * Shows loading and registers for the engine's initialization broadcast before calling
     * CoreServices.Init. The receiver unregisters itself on the first broadcast and configures the
     * engine on the render thread. It then marks the map ready, applies info panel and sheet state
     * from hasOrder, and opens the project.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showLoading();
        TEApp.setMainActivityContext(getActivity());
        LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(getActivity());
        broadcast.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcast.unregisterReceiver(this);
                UI.runOnRenderThread(() -> {
                    ISGWorld world = ISGWorld.getInstance();
                    ICoordServices coordinate = world.getCoordServices();
                    coordinate.getSourceCoordinateSystem().InitLatLong();
                    world.SetOptionParam("GlobalShadowColor", 0x99000000);
                    if (TEApp.isDebug()) {
                        world.SetParam(8360, null);
                    }
                    // Passes the display density, e.g. 2.0 on an xhdpi screen.
                    world.SetParam(8350,
                            OrderMapFragment.this.getResources().getDisplayMetrics().density
                    );
                    world.SetParam(8370, 0.5d);
                });
                // Set on the UI thread right after the render task is queued, so the openProject
                // call below can proceed.
                mapReady = true;
                ConstraintLayout panel = (ConstraintLayout) findViewCached(R.id.info_panel);
                if (panel != null) panel.setVisibility(hasOrder ? View.VISIBLE : View.GONE);
                // An order set before the engine was ready brings the sheet up collapsed.
                if (hasOrder) {
                    if (bottomSheet != null &&
                            bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                hideLoading();
                openProject("http://" + System.getProperty("zhpg.gis.host", "gis-server.example:7779") + "/dfpg2.fly");
            }
        }, new IntentFilter("com.lorravel.terraexplorer.TEGLRenderer.ENGINE_INITIALIZED"));
        CoreServices.Init(getActivity());
    }

    @Override
    public void onSearchAttached(OrderSearchFragment page) {
        // Hides the search page, with the slide-out animation, as soon as it reports being
        // attached.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(0, R.anim.slide_out_bottom)
                .hide(page)
                .commit();
    }

    @Override
    public void onOrderSelected(CollectionOrder order, int geoType) {
        // Search results go through setOrder like any other selection.
        setOrder(order, geoType);
    }

    /**
     * Holds one drawable house. height feeds the altitude offset measuredAlt - (alt - height), wkt
     * is passed to addPolygon, and floor is stored but not read by the drawing code.
     */
    public static final class HouseInfo {
        public final double height;
        public final int floor;
        public final String wkt;

        public HouseInfo(double height, int floor, String wkt) {
            this.height = height;
            this.floor = floor;
            this.wkt = wkt;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof HouseInfo)) return false;
            HouseInfo houseInfo = (HouseInfo) o;
            // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from
            // -0.0, which is consistent with doubleToLongBits in hashCode.
            if (Double.compare(height, houseInfo.height) != 0) return false;
            if (floor != houseInfo.floor) return false;
            return Intrinsics.areEqual(wkt, houseInfo.wkt);
        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            // Folds the double's bits as the high word XOR the low word, then mixes in the other
            // fields with multiplier 31, matching equals field by field.
            temp = Double.doubleToLongBits(height);
            result = (int) (temp ^ (temp >>> 32));
            result = 31 * result + floor;
            result = 31 * result + (wkt != null ? wkt.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "HouseInfo(height=" + height + ", floor=" + floor + ", wkt=" + wkt + ")";
        }
    }

    /**
     * Holds one building's result. lng, lat and alt belong to its tallest valid house, measuredAlt
     * is the terrain ground altitude at that point, and houses keeps the valid houses in
     * comparator order. alt -1 marks a building with no valid house.
     */
    public static final class BuildingInfo {
        public final double lng, lat, alt, measuredAlt;
        public final List<OrderMapFragment.HouseInfo> houses;

        public BuildingInfo(double lng, double lat, double alt, double measuredAlt, List<HouseInfo> houses) {
            this.lng = lng;
            this.lat = lat;
            this.alt = alt;
            this.measuredAlt = measuredAlt;
            this.houses = houses;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BuildingInfo)) return false;
            BuildingInfo that = (BuildingInfo) o;
            if (Double.compare(that.lng, lng) != 0) return false;
            if (Double.compare(that.lat, lat) != 0) return false;
            if (Double.compare(that.alt, alt) != 0) return false;
            if (Double.compare(that.measuredAlt, measuredAlt) != 0) return false;
            return Intrinsics.areEqual(houses, that.houses);
        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            // Same hashing pattern as HouseInfo, applied to all four doubles in declaration order
            // and then to the house list.
            temp = Double.doubleToLongBits(lng);
            result = (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(lat);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(alt);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            temp = Double.doubleToLongBits(measuredAlt);
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (houses != null ? houses.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "BuildingInfo(lng=" + lng + ", lat=" + lat + ", alt=" + alt + ", measuredAlt=" +
                    measuredAlt + ", houses=" + houses + ")";
        }
    }

    /**
     * Holds the land result: maxAlt is the terrain ground altitude at the land's coordinate, and
     * geo is the land entity whose WKT is drawn.
     */
    public static final class LandInfo {
        public final double maxAlt;
        public final GeoEntity geo;

        public LandInfo(double maxAlt, GeoEntity geo) {
            this.maxAlt = maxAlt;
            this.geo = geo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LandInfo)) return false;
            LandInfo landInfo = (LandInfo) o;
            // Same Double.compare rule as the other holders, with geo compared null-tolerantly
            // through Intrinsics.areEqual.
            if (Double.compare(landInfo.maxAlt, maxAlt) != 0) return false;
            return Intrinsics.areEqual(geo, landInfo.geo);
        }

        @Override
        public int hashCode() {
            int result;
            long temp;
            temp = Double.doubleToLongBits(maxAlt);
            result = (int) (temp ^ (temp >>> 32));
            result = 31 * result + (geo != null ? geo.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "LandInfo(maxAlt=" + maxAlt + ", geo=" + geo + ")";
        }
    }
}
