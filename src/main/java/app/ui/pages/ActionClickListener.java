/*
 * Handles clicks on three OrderSearchFragment controls, picked by the action code: 0 reports the
 * fragment to its parent Host, 1 opens a searchable field-code dialog and loads its entries from
 * the order service, and 2 clears the order id field. Every handled case casts owner to
 * OrderSearchFragment.
 */
package app.ui.pages;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.Lazy;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.utils.rx.DisposableManager;

import app.common.CommonUtils;
import app.common.StateListener;
import app.common.rx.ManagedObserver;
import login.session.AppVisibilityMonitor;
import app.network.api.OrderApi;
import app.dialog.SearchFieldCodeFragment;
import n.a.a.widget.SearchBarController;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class ActionClickListener implements View.OnClickListener {
  public final int action;
  public final Object owner;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        ((OrderSearchFragment) owner).notifyHostAttached();
        return;
      case 1:
        OrderSearchFragment fragment = (OrderSearchFragment) owner;
        // Any earlier dialog under the fragment's dialog tag is removed first.
        fragment.removeDialogFragment();
        Lazy monitorHolder = AppVisibilityMonitor.instanceHolder;
        // When the visibility monitor reports state 2, a disconnected-network toast is shown and
        // no dialog or request is made.
        if (AppVisibilityMonitor.getInstance().currentState == 2) {
          App app = App.instance;
          Context context = App.instance;
          Toast.makeText(context, context.getString(R.string.network_error_disconnected), Toast.LENGTH_SHORT).show();
          return;
        }
        FragmentActivity host = fragment.getActivity();
        // Loading is reported only when the activity implements StateListener.
        if (!(host instanceof StateListener)) host = null;
        StateListener stateListener = (StateListener) host;
        if (stateListener != null) stateListener.onLoadingStarted();
        SearchFieldCodeFragment dialog = new SearchFieldCodeFragment();
        // Title and hint are stored as arguments. They are also pushed into the content view and
        // search bar when those already exist, since either may still be null.
        dialog.ensureArgs().putBoolean("KEY_BASE_DIALOG_CANCELABLE", true);
        String title = fragment.getString(R.string.map_leader_search_field_code_list_dialog_title);
        dialog.ensureArgs().putString("KEY_TITLE", title);
        View dialogView = dialog.getContentFrame();
        if (dialogView != null) {
          TextView head = (TextView) dialogView.findViewById(R.id.head);
          head.setText(title);
        }
        String hint = fragment.getString(R.string.map_leader_search_field_code_list_dialog_hint);
        dialog.ensureArgs().putString("KEY_QUERY_HINT", hint);
        SearchBarController searchBar = dialog.searchBar;
        if (searchBar != null) {
          searchBar.setHintText(hint);
        }
        // mapResult unwraps the field-code response; the request runs on the IO scheduler and
        // delivers on the main thread.
        Single request = CommonUtils.mapResult(OrderApi.getOrderService().searchFieldCode("sy"), ResultWrapper.INSTANCE, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DialogDismissAction dismissAction = new DialogDismissAction(fragment, dialog);
        // Results reach the dialog through ListResultConsumer and failures go to ErrorConsumer.
        // DialogDismissAction runs via doFinally after either outcome.
        ManagedObserver observer = ((DisposableManager) fragment.disposableManager.getValue()).createSingleObserver(new ListResultConsumer<>(dialog), ErrorConsumer.INSTANCE);
        try {
          request.doFinally(dismissAction).subscribe(observer);
        } catch (NullPointerException e) {
          throw e;
        } catch (Throwable e) {
          Exceptions.throwIfFatal(e);
          NullPointerException npe = new NullPointerException("subscribeActual failed");
          npe.initCause(e);
          throw npe;
        }
        return;
      case 2:
        TextView orderIdView = (TextView) ((OrderSearchFragment) owner).getCachedView(R.id.order_id_selector);
        // An empty field makes the fragment's text watcher shrink and hide the clear button.
        orderIdView.setText(null);
        return;
      default:
        throw null;
    }
  }

  public ActionClickListener(int action, Object owner) {
    this.action = action;
    this.owner = owner;
  }
}
