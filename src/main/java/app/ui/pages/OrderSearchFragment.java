/*
 * Drives an order search screen made of an order id field filled from a field-code picker dialog,
 * three spinner filters, and a result list with pull-to-refresh and load-more. Every view is
 * reached through getCachedView, whose cache is emptied when the view is destroyed. The option
 * lists, the DisposableManager and the CollectionOrderPager are lazy and are created from this
 * fragment on first use. searchOrders turns the current field and spinner selections into one
 * order-service request. The search button, refresh and load-more each show the touch-blocking
 * mask, start a pager load, and hide the mask again in doFinally, whatever the outcome.
 */
package app.ui.pages;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Action;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.common.DatedListLoader;
import app.common.StateListener;
import app.common.text.TextWatcherAdapter;
import app.model.ClientParam;
import app.network.api.OrderApi;
import n.a.a.a.a.search.BaseFragment;
import app.dialog.SearchFieldCodeFragment;
import app.leader.search.adapter.MultiTypeAdapter;
import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.OrderSearchResultHolder;

import net.privilia.zhpg.entity.typg.CollectionOrder;
import net.privilia.zhpg.utils.rx.DisposableManager;

import org.angmarch.views.NiceSpinner;
import kotlin.LazyKt;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

public final class OrderSearchFragment extends BaseFragment implements SearchFieldCodeFragment.OnFieldCodeSelectedListener {
  /**
   * Maps view ids to views. It is created on the first lookup and cleared in onDestroyView through
   * loadData.
   */
  public HashMap viewCache;
  /**
   * The option lists are lazy, so the same list instance is both attached to a spinner and indexed
   * by searchOrders with that spinner's selected position.
   */
  public final Lazy workGroupOptions = LazyKt.lazy(new OptionsFactory(2, this));
  public final Lazy progressOptions = LazyKt.lazy(new OptionsFactory(1, this));
  public final Lazy clientTypeOptions = LazyKt.lazy(new OptionsFactory(0, this));
  /**
   * Built on first use from this fragment's lifecycle; each subscription in this screen takes its
   * observer from it.
   */
  public final Lazy disposableManager;
  public final Calendar calendar;
  public final MultiTypeAdapter adapter;
  /**
   * Lazily built pager: search and refresh call its fetchDefault, and load-more calls its
   * loadMore.
   */
  public final Lazy pagingManager;

  /**
   * Reads the order id text and each spinner's selected pair, then passes them, a fixed 20 and the
   * given cursor date to searchOrder. The blank option (-1) becomes 0 for the work group but null
   * for progress and client type. For example, work group position 0 gives 0, position 4 gives 4,
   * and progress position 6 gives "7". Each looked-up view is dereferenced, so the view must
   * exist. The mapper comes after observeOn and so runs on the main thread.
   */
  public static final Single searchOrders(OrderSearchFragment fragment, Date endTimeCursor) {
    TextView orderIdView = (TextView) fragment.getCachedView(net.privilia.zhpg.df.R.id.order_id_selector);
    CharSequence orderIdText = orderIdView.getText();
    String orderId;
    if (orderIdText != null) {
      orderId = orderIdText.toString();
    } else {
      orderId = null;
    }

    List workGroups = (List) fragment.workGroupOptions.getValue();
    NiceSpinner workGroupSpinner = (NiceSpinner) fragment.getCachedView(net.privilia.zhpg.df.R.id.work_group_selector);
    Pair workGroup = (Pair) workGroups.get(workGroupSpinner.getSelectedIndex());
    int workGroupId = 0;
    if (((Number) workGroup.getFirst()).intValue() != -1) {
      workGroupId = ((Number) workGroup.getFirst()).intValue();
    }

    List progresses = (List) fragment.progressOptions.getValue();
    NiceSpinner progressSpinner = (NiceSpinner) fragment.getCachedView(net.privilia.zhpg.df.R.id.progress_selector);
    Pair progress = (Pair) progresses.get(progressSpinner.getSelectedIndex());
    String progressId;
    if (((Number) progress.getFirst()).intValue() != -1) {
      progressId = String.valueOf(((Number) progress.getFirst()).intValue());
    } else {
      progressId = null;
    }

    List clientTypes = (List) fragment.clientTypeOptions.getValue();
    NiceSpinner clientTypeSpinner = (NiceSpinner) fragment.getCachedView(net.privilia.zhpg.df.R.id.client_type_selector);
    Pair clientType = (Pair) clientTypes.get(clientTypeSpinner.getSelectedIndex());
    String typeId;
    if (((Number) clientType.getFirst()).intValue() != -1) {
      typeId = String.valueOf(((Number) clientType.getFirst()).intValue());
    } else {
      typeId = null;
    }

    return OrderApi.getOrderService().searchOrder(orderId, workGroupId, progressId, typeId, 20, endTimeCursor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new CollectionSummaryMapper<>(fragment));
  }

  /**
   * Static accessors used by the anonymous listeners below; each forces its lazy value on the
   * first call.
   */
  public static final DisposableManager getDisposableManager(OrderSearchFragment fragment) {
    return (DisposableManager) fragment.disposableManager.getValue();
  }

  public static final CollectionOrderPager getPagingManager(OrderSearchFragment fragment) {
    return (CollectionOrderPager) fragment.pagingManager.getValue();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Drops any leftover field-code dialog each time the fragment resumes.
    this.removeDialogFragment();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    final Context context = view.getContext();
    // The mask consumes all touches while visible, so no control can be used during a load.
    this.getCachedView(net.privilia.zhpg.df.R.id.mask_layout).setOnTouchListener(TouchBlocker.INSTANCE);
    ((ImageView) this.getCachedView(net.privilia.zhpg.df.R.id.nav_btn)).setOnClickListener(new ActionClickListener(0, this));
    ((TextView) this.getCachedView(net.privilia.zhpg.df.R.id.order_id_selector)).setOnClickListener(new ActionClickListener(1, this));
    ((TextView) this.getCachedView(net.privilia.zhpg.df.R.id.order_id_selector)).addTextChangedListener(new TextWatcherAdapter() {
      public boolean visible;
      public ViewPropertyAnimator animator;
      public final AnimatorListenerAdapter hideListener;

      {
        TextView orderIdView = (TextView) OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.order_id_selector);
        CharSequence text = orderIdView.getText();
        // Seeded from the current text, so the first change is compared against the real starting
        // state.
        this.visible = !(text == null || text.length() == 0);
        this.hideListener = new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            View cleanButton = (View) OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.order_id_clean_btn);
            cleanButton.setVisibility(View.GONE);
          }
        };
      }

      @Override
      public void afterTextChanged(Editable s) {
        boolean nowVisible = !(s == null || s.length() == 0);
        // Acts only on an empty/non-empty transition; typing more characters into a field that
        // already has text changes nothing.
        if (this.visible ^ nowVisible) {
          this.visible = nowVisible;
          ViewPropertyAnimator running = this.animator;
          if (running != null) {
            // A half-done scale is stopped, so the new one starts from the current scale.
            running.cancel();
          }

          ViewPropertyAnimator next;
          AnimatorListenerAdapter listener;
          if (this.visible) {
            View cleanButton = (View) OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.order_id_clean_btn);
            cleanButton.setVisibility(View.VISIBLE);
            next = ((ImageButton) OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.order_id_clean_btn)).animate().scaleX(1.0F).scaleY(1.0F);
            // The listener is cleared because ViewPropertyAnimator keeps the last one set. If the
            // hide listener were left in place, it would set the button GONE when this grow
            // animation ended.
            listener = null;
          } else {
            // Stays visible until the shrink animation has ended.
            View cleanButton = (View) OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.order_id_clean_btn);
            cleanButton.setVisibility(View.VISIBLE);
            next = ((ImageButton) OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.order_id_clean_btn)).animate().scaleX(0.0F).scaleY(0.0F);
            listener = this.hideListener;
          }

          ViewPropertyAnimator started = next.setListener(listener);
          started.start();
          // Kept so the next transition can cancel it.
          this.animator = started;
        }
      }
    });
    ((ImageButton) this.getCachedView(net.privilia.zhpg.df.R.id.order_id_clean_btn)).setOnClickListener(new ActionClickListener(2, this));
    ((ImageView) this.getCachedView(net.privilia.zhpg.df.R.id.search_btn)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The mask and StateListener.onLoadingStarted come before the pager's default fetch.
        // doFinally undoes both on success, error or disposal.
        View maskLayout = OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.mask_layout);
        maskLayout.setVisibility(View.VISIBLE);
        FragmentActivity activity = OrderSearchFragment.this.getActivity();
        if (!(activity instanceof StateListener)) {
          activity = null;
        }

        StateListener stateListener = (StateListener) activity;
        if (stateListener != null) {
          stateListener.onLoadingStarted();
        }

        DatedListLoader.fetchDefault$default(OrderSearchFragment.getPagingManager(OrderSearchFragment.this), null, 1, null).doFinally(new Action() {
          @Override
          public final void run() {
            View maskLayout = OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.mask_layout);
            maskLayout.setVisibility(View.GONE);
            FragmentActivity activity = OrderSearchFragment.this.getActivity();
            if (!(activity instanceof StateListener)) {
              activity = null;
            }

            StateListener stateListener = (StateListener) activity;
            if (stateListener != null) {
              stateListener.onFinish();
            }
          }
        }).subscribe(OrderSearchFragment.getDisposableManager(OrderSearchFragment.this).createSingleObserver(SearchSuccessHandler.INSTANCE, SearchErrorHandler.INSTANCE));
      }
    });
    // One formatter shows each pair's label, both in the dropdown and as the selected text.
    SpannableFormatter formatter = SpannableFormatter.INSTANCE;
    ((NiceSpinner) this.getCachedView(net.privilia.zhpg.df.R.id.work_group_selector)).setSpinnerTextFormatter(formatter);
    ((NiceSpinner) this.getCachedView(net.privilia.zhpg.df.R.id.work_group_selector)).setSelectedTextFormatter(formatter);
    ((NiceSpinner) this.getCachedView(net.privilia.zhpg.df.R.id.work_group_selector)).attachDataSource((List) this.workGroupOptions.getValue());
    ((NiceSpinner) this.getCachedView(net.privilia.zhpg.df.R.id.progress_selector)).setSpinnerTextFormatter(formatter);
    ((NiceSpinner) this.getCachedView(net.privilia.zhpg.df.R.id.progress_selector)).setSelectedTextFormatter(formatter);
    ((NiceSpinner) this.getCachedView(net.privilia.zhpg.df.R.id.progress_selector)).attachDataSource((List) this.progressOptions.getValue());
    ((NiceSpinner) this.getCachedView(net.privilia.zhpg.df.R.id.client_type_selector)).setSpinnerTextFormatter(formatter);
    ((NiceSpinner) this.getCachedView(net.privilia.zhpg.df.R.id.client_type_selector)).setSelectedTextFormatter(formatter);
    ((NiceSpinner) this.getCachedView(net.privilia.zhpg.df.R.id.client_type_selector)).attachDataSource((List) this.clientTypeOptions.getValue());
    RecyclerView itemsView = (RecyclerView) this.getCachedView(net.privilia.zhpg.df.R.id.items);
    // A vertical, non-reversed list, with a divider added between rows.
    itemsView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    ((RecyclerView) this.getCachedView(net.privilia.zhpg.df.R.id.items)).addItemDecoration(new DividerItemDecoration(context, 1));
    RecyclerView itemsList = (RecyclerView) this.getCachedView(net.privilia.zhpg.df.R.id.items);
    MultiTypeAdapter adapter = this.adapter;
    adapter.setItems(null);
    itemsList.setAdapter(adapter);
    ((SmartRefreshLayout) this.getCachedView(net.privilia.zhpg.df.R.id.refresh)).setEnableAutoLoadMore(true);
    ((SmartRefreshLayout) this.getCachedView(net.privilia.zhpg.df.R.id.refresh)).setEnableLoadMore(true);
    ((SmartRefreshLayout) this.getCachedView(net.privilia.zhpg.df.R.id.refresh)).setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(final RefreshLayout refreshLayout) {
        // Refresh reruns the default fetch. finishRefresh and hiding the mask happen in doFinally,
        // so the refresh indicator stops even when the load fails.
        View maskLayout = OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.mask_layout);
        maskLayout.setVisibility(View.VISIBLE);
        DatedListLoader.fetchDefault$default(OrderSearchFragment.getPagingManager(OrderSearchFragment.this), null, 1, null).doFinally(new Action() {
          @Override
          public final void run() {
            ((SmartRefreshLayout) refreshLayout).finishRefresh();
            View maskLayout = OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.mask_layout);
            maskLayout.setVisibility(View.GONE);
          }
        }).subscribe(OrderSearchFragment.getDisposableManager(OrderSearchFragment.this).createSingleObserver(RefreshSuccessHandler.INSTANCE, RefreshErrorHandler.INSTANCE));
      }

      @Override
      public void onLoadMore(final RefreshLayout refreshLayout) {
        // Load-more calls the pager's loadMore; finishLoadMore runs in doFinally for the same
        // reason.
        View maskLayout = OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.mask_layout);
        maskLayout.setVisibility(View.VISIBLE);
        OrderSearchFragment.getPagingManager(OrderSearchFragment.this).loadMore().doFinally(new Action() {
          @Override
          public final void run() {
            ((SmartRefreshLayout) refreshLayout).finishLoadMore();
            View maskLayout = OrderSearchFragment.this.getCachedView(net.privilia.zhpg.df.R.id.mask_layout);
            maskLayout.setVisibility(View.GONE);
          }
        }).subscribe(OrderSearchFragment.getDisposableManager(OrderSearchFragment.this).createSingleObserver(LoadSuccessHandler.INSTANCE, LoadErrorHandler.INSTANCE));
      }
    });
  }

  // Looks up a view by id below the root view and caches it.
  public View getCachedView(int id) {
    // With no root view (none created yet, or already destroyed) the method returns null and
    // caches nothing. A null found by findViewById is stored but, being null, is looked up again
    // on the next call.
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
   * The same cached lookup as getCachedView, under the name the result mapper uses.
   */
  public View findCachedView(int id) {
    return getCachedView(id);
  }

  public final void removeDialogFragment() {
    // Finds the dialog by the fixed child tag F_TAG_DIALOG and removes it in its own transaction;
    // nothing happens when none is present.
    Fragment dialogFragment = this.getChildFragmentManager().findFragmentByTag("F_TAG_DIALOG");
    if (dialogFragment != null) {
      FragmentManager fragmentManager = (FragmentManager) this.getChildFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.remove(dialogFragment);
      transaction.commit();
    }
  }

  public final void notifyHostAttached() {
    // Checks the parent fragment, not the activity; without a Host parent the click does nothing.
    Fragment parent = this.getParentFragment();
    if (!(parent instanceof OrderSearchFragment.Host)) {
      parent = null;
    }

    OrderSearchFragment.Host host = (OrderSearchFragment.Host) parent;
    if (host != null) {
      host.onSearchAttached(this);
    }
  }

  public OrderSearchFragment() {
    this.disposableManager = LazyKt.lazy(new DisposableManagerProvider());
    this.calendar = Calendar.getInstance();
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    // Each CollectionOrder item gets an OrderSearchResultHolder, whose selection callback is bound
    // to this fragment.
    adapter.registerHolder(Reflection.getOrCreateKotlinClass(CollectionOrder.class), new CollectionOrderHolderCreator());
    this.adapter = adapter;
    // The pager is built lazily with this fragment, a TabChangeHandler bound to it and the shared
    // CreatedTimeSelector.
    this.pagingManager = LazyKt.lazy(new CollectionOrderPagerProvider());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view cache, so entries from the destroyed hierarchy are not returned after the
    // view is recreated.
    this.loadData();
  }

  @Override
  public void onFieldCodeSelected(String fieldCode) {
    // Puts the chosen code into the field. This also fires the text watcher, which shows the clear
    // button, and the next search sends the code as the order id.
    TextView orderIdView = (TextView) this.getCachedView(net.privilia.zhpg.df.R.id.order_id_selector);
    orderIdView.setText(fieldCode);
  }

  // Clears the cached views.
  @Override
  public void loadData() {
    HashMap viewCache = this.viewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public int getLayoutId() {
    return net.privilia.zhpg.df.R.layout.activity_search;
  }

  /**
   * Supplies the lazy DisposableManager; the fragment's lifecycle is read only when the value is
   * first requested.
   */
  final class DisposableManagerProvider extends Lambda<DisposableManager> implements Function0<DisposableManager> {
    DisposableManagerProvider() {
      super(0);
    }

    @Override
    public DisposableManager invoke() {
      Lifecycle lifecycle = OrderSearchFragment.this.getLifecycle();
      return new DisposableManager(lifecycle);
    }
  }

  final class CollectionOrderHolderCreator extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    CollectionOrderHolderCreator() {
      super(1);
    }

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup group) {
      return new OrderSearchResultHolder(group, new OrderSelectionListener(OrderSearchFragment.this));
    }
  }

  final class CollectionOrderPagerProvider extends Lambda<CollectionOrderPager> implements Function0<CollectionOrderPager> {
    CollectionOrderPagerProvider() {
      super(0);
    }

    @Override
    public CollectionOrderPager invoke() {
      return new CollectionOrderPager(OrderSearchFragment.this, new TabChangeHandler(OrderSearchFragment.this), CreatedTimeSelector.INSTANCE);
    }
  }

  /**
   * Contract for the parent fragment. onSearchAttached is reached from the nav button through
   * notifyHostAttached.
   */
  public interface Host {
    void onSearchAttached(OrderSearchFragment fragment);

    void onOrderSelected(CollectionOrder order, int position);
  }
}
