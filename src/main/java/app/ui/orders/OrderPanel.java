/*
 * Drives the side list of the user's orders on the map screen. The constructor attaches a lazily
 * built adapter and loads orders once, telling the host activity's StateListener when loading
 * starts and ends; it then selects the first order and flies the map to it. A pull-to-refresh
 * reloads the list without flying. refreshOrders turns each order into a list item that shares
 * selectedOrderId, and flyToOrder hands an order to the map fragment and closes the drawer.
 * onResume checks location permissions, and the permission callback sets or clears
 * rationaleMessage, which FlyToListener shows instead of flying.
 */
package app.ui.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.Box;
import app.common.CommonUtils;
import app.common.StateListener;
import app.leader.search.adapter.MultiTypeAdapter;
import app.model.form.ClientCollectionOrder;
import app.model.permission.PermissionRequest;
import app.network.api.OrderApi;
import app.permission.PermissionCallback;
import app.ui.pages.OrderMapFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.State;
import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.ui.activity.PermissionVerifier;
import net.privilia.zhpg.utils.rx.DisposableManager;

/** A side panel that shows list of current orders. */
public final class OrderPanel extends BasePanel {

  public static final Companion Companion = new Companion(null);

  public final OrderMapFragment map;

  public final View.OnClickListener clickListener;

  /**
   * Holds the subscriptions of both loads; it is built from the map fragment's lifecycle and
   * hide() calls destroy() on it.
   */
  public final DisposableManager disposables;

  /**
   * Id of the selected order, shared by every list item; each refresh sets it to the first order's
   * id, or to an empty string when the list is empty.
   */
  public final State<String> selectedOrderId;

  public final PermissionCallback.Listener permissionCallback;
  public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION};
  /**
   * Set when onResume starts a permission request, so the following onResume clears it instead of
   * checking again.
   */
  public boolean permissionRequested;
  /**
   * Non-null while location permission is being explained, and FlyToListener then shows this text
   * instead of flying the map. onStatusChanged sets it; onStatusFailed and the start of each
   * onResume check clear it.
   */
  public String rationaleMessage;

  /**
   * Builds the adapter through AdapterFactory on the first getAdapter() call.
   */
  public final Lazy adapter$delegate;
  /**
   * Views already looked up, keyed by id; created on the first findView call.
   */
  public HashMap _$_findViewCache;

  public OrderPanel(OrderMapFragment mMap, View rootView,
                             View.OnClickListener mListener) {
    super(rootView);
    this.map = mMap;
    this.clickListener = mListener;
    Lifecycle lifecycle = this.map.getLifecycle();
    Intrinsics.checkNotNullExpressionValue(lifecycle, "mMap.lifecycle");
    this.disposables = new DisposableManager(lifecycle);
    this.selectedOrderId = new State<>("");
    this.permissionCallback = new PermissionCallback.Listener() {
      @Override
      public void onStatusReset(int statusCode) {
      }

      @Override
      public void onStatusFailed(int statusCode) {
        // The clear is posted with runOnUiThread; nothing happens when the fragment has no
        // activity.
        final Activity localFragment = OrderPanel.this.map.getActivity();
        if (localFragment != null) {
          localFragment.runOnUiThread(() -> {
            // 1000 is the request code that onResume passes in its PermissionRequest, so only the
            // location request is handled.
            if (statusCode == 1000) {
              OrderPanel.this.rationaleMessage = null;
            }
          });
        }
      }

      @Override
      public void onStatusChanged(int statusCode) {
        if (statusCode == 1000) {
          OrderPanel.this.rationaleMessage = rootView.getContext().getString(R.string.rationale_location);
        }
      }
    };
    this.adapter$delegate = LazyKt.lazy(new AdapterFactory(this));
    // The host activity is used as a StateListener only if it implements one; otherwise capsule
    // stays null and no start or finish is reported.
    Activity host = this.map.getActivity();
    if (!(host instanceof StateListener)) {
      host = null;
    }
    StateListener capsule = (StateListener)host;
    RecyclerView orders_list = (RecyclerView)this.findView(R.id.orders_list);
    Intrinsics.checkNotNullExpressionValue(orders_list, "orders_list");
    // This getAdapter call triggers the lazy build.
    orders_list.setAdapter(this.getAdapter());
    // onLoadingStarted is called before the first load starts; RefreshFinisher later calls onFinish on the
    // same capsule.
    if (capsule != null) {
      capsule.onLoadingStarted();
    }
    // doFinally runs RefreshFinisher after success, error or disposal, so onFinish follows
    // onLoadingStarted in every case.
    this.loadOrders().doFinally(new RefreshFinisher(capsule)).subscribe(this.disposables.createSingleObserver(
        new Consumer() {
          @Override
          public void accept(Object value) {
            // Only this first load flies the map, to the first order with code 3. getOrNull
            // returns null for an empty list, so an empty or null result flies nowhere.
            List list = (List)((Box)value).data;
            refreshOrders(OrderPanel.this, list);
            if (list != null) {
              CollectionOrder order = (CollectionOrder)CollectionsKt.getOrNull(list, 0);
              if (order != null) {
                flyToOrder(OrderPanel.this, order, 3);
              }
            }
          }
        }, ErrorLogger.INSTANCE));
    ((SmartRefreshLayout)this.findView(R.id.refresh)).setOnRefreshListener(new OnRefreshListener() {
      @Override
      public final void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reload: RefreshCompleter ends the layout's refresh whatever the outcome,
        // and errors go to RefreshErrorLogger.
        OrderPanel.this.loadOrders().doFinally(new RefreshCompleter(refreshLayout)).subscribe(OrderPanel.this.disposables.createSingleObserver(
            new Consumer() {
              @Override
              public void accept(Object value) {
                Box result = (Box)value;
                refreshOrders(OrderPanel.this, (List)result.data);
              }
            }, RefreshErrorLogger.INSTANCE));
      }
    });
  }

  /** Builds the order list adapter on first use. */
  public static final class AdapterFactory extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {

    /**
     * Panel the adapter belongs to; FlyToListener reads its rationaleMessage and flies the map
     * through it.
     */
    final OrderPanel panel;

    public AdapterFactory(OrderPanel panel) {
      super(0);
      this.panel = panel;
    }

    @Override
    public MultiTypeAdapter invoke() {
      // ClientCollectionOrder items get OrderPanelHolder rows, and all rows share one
      // FlyToListener.
      MultiTypeAdapter adapter = new MultiTypeAdapter();
      FlyToListener flyToListener = new FlyToListener(adapter, this);
      adapter.registerHolder(Reflection.getOrCreateKotlinClass(ClientCollectionOrder.class), new ViewHolderFactory(flyToListener));
      return adapter;
    }
  }

  public final MultiTypeAdapter getAdapter() {
    Lazy lazy = this.adapter$delegate;
    return (MultiTypeAdapter)lazy.getValue();
  }

  /**
   * Rebuilds the list from orders. Example: orders [A, B] sets the selection to A's id and yields
   * two items that share selectedOrderId. A null or empty list sets the selection to an empty
   * string and the adapter's items to null.
   */
  public static final void refreshOrders(OrderPanel $this, List orders) {
    if (orders == null || orders.isEmpty()) {
      $this.selectedOrderId.setValue("");
      $this.getAdapter().setItems((List)null);
    } else {
      $this.selectedOrderId.setValue(((CollectionOrder)orders.get(0)).getId());
      MultiTypeAdapter adapter = $this.getAdapter();
      // orders is a List, so this presizes to its size; 10 would be used only for a
      // non-collection.
      ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(orders, 10));
      for (CollectionOrder order : (List<CollectionOrder>)orders) {
        items.add(new ClientCollectionOrder(order, $this.selectedOrderId));
      }
      adapter.setItems(items);
    }

    // Detach and re-attach the adapter so the list is rebuilt.
    RecyclerView orders_list = (RecyclerView)$this.findView(R.id.orders_list);
    Intrinsics.checkNotNullExpressionValue(orders_list, "orders_list");
    orders_list.setAdapter(null);
    RecyclerView list = (RecyclerView)$this.findView(R.id.orders_list);
    Intrinsics.checkNotNullExpressionValue(list, "orders_list");
    list.setAdapter($this.getAdapter());
  }

  /**
   * Hands the order and location code to the map. While the fragment is hidden they go to
   * saveOrderArgs; otherwise setOrder applies them. The drawer closes either way.
   */
  public static final void flyToOrder(OrderPanel $this, CollectionOrder order, int location) {
    if ($this.map.isHidden()) {
      $this.map.saveOrderArgs(order, location);
    } else {
      $this.map.setOrder(order, location);
    }

    ((DrawerLayout)$this.findView(R.id.drawer_layout)).closeDrawer(8388613);
  }

  /**
   * Looks a view up under containerView and caches it by id. A null containerView returns null
   * without caching. A miss stores null, so the same id is searched again on the next call.
   */
  public View findView(int id) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View)this._$_findViewCache.get(id);
    if (view == null) {
      View containerView = this.containerView;
      if (containerView == null) {
        return null;
      }
      view = containerView.findViewById(id);
      this._$_findViewCache.put(id, view);
    }

    return view;
  }

  /**
   * Fetches the user's orders and wraps the list via ResultWrapper through CommonUtils.mapResult;
   * the call runs on the io scheduler and results arrive on the main thread.
   */
  public final io.reactivex.Single<Box<List<CollectionOrder>>> loadOrders() {
    io.reactivex.Single orders = CommonUtils.mapResult(OrderApi.INSTANCE.getOrderService().getMyOrders(), ResultWrapper.INSTANCE, "")
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    Intrinsics.checkNotNullExpressionValue(orders, "OrderApi.getMyOrders()\n \u2026dSchedulers.mainThread())");
    return orders;
  }

  @Override
  public void show() {
    ((TextView)this.findView(R.id.show_orders)).setOnClickListener(this.clickListener);
    TextView show_orders = (TextView)this.findView(R.id.show_orders);
    Intrinsics.checkNotNullExpressionValue(show_orders, "show_orders");
    show_orders.setVisibility(View.VISIBLE);
  }

  @Override
  public void hide() {
    // Reverses show() after destroying the load subscriptions: it hides the button and removes its
    // click listener.
    this.disposables.destroy();
    TextView show_orders = (TextView)this.findView(R.id.show_orders);
    Intrinsics.checkNotNullExpressionValue(show_orders, "show_orders");
    show_orders.setVisibility(View.GONE);
    ((TextView)this.findView(R.id.show_orders)).setOnClickListener(null);
  }

  @Override
  public void onResume() {
    // Each onResume either clears the flag set by the previous request or starts a new location
    // check. The flag is set only when startIfPermissionsMissing returns true.
    if (this.permissionRequested) {
      this.permissionRequested = false;
    } else {
      FragmentActivity host = this.map.getActivity();
      if (host != null) {
        // Cleared before each check, so an old rationale no longer stops FlyToListener from
        // flying.
        this.rationaleMessage = null;
        if (PermissionVerifier.instance.startIfPermissionsMissing(host,
        new PermissionCallback(this.permissionCallback),
        new PermissionRequest(1000, LOCATION_PERMISSIONS, R.string.rationale_location))) {
          this.permissionRequested = true;
        }
      }

    }
  }

  @Override
  public int getHeight() {
    Context context = this.rootView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "mRootView.context");
    // getDimension gives pixels as a float, and the cast truncates it to int.
    return (int)context.getResources().getDimension(R.dimen.main_tab_layout_height);
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
