/*
 * Shows a floating search button on the map screen and checks location permissions on resume.
 * show() wires the click listener and makes the button visible. hide() runs the supplied recycler
 * Runnable, destroys the subscriptions and hides the button. onResume follows the same one-skip
 * pattern as OrderPanel: after a request starts, the next resume only clears the flag. Its
 * permission callbacks change no panel state.
 */
package app.ui.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.model.permission.PermissionRequest;
import app.permission.PermissionCallback;
import app.ui.pages.OrderMapFragment;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.ui.activity.PermissionVerifier;
import net.privilia.zhpg.utils.rx.DisposableManager;

/** A panel that shows the search button. */
public final class SearchButtonPanel extends BasePanel {

  public static final Companion Companion = new Companion(null);

  /**
   * Fine and coarse location, both requested under code 1000.
   */
  public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION};

  public final OrderMapFragment map;

  public final View.OnClickListener clickListener;

  /**
   * Action supplied by the caller and run at the start of every hide().
   */
  public final Runnable recycler;

  /**
   * Built from the map fragment's lifecycle and destroyed in hide(); this class adds no
   * subscription to it.
   */
  public final DisposableManager disposables;

  public final PermissionCallback.Listener permissionCallback;
  /**
   * True between starting a permission request and the next onResume, which clears it instead of
   * checking again.
   */
  public boolean permissionRequested;
  public HashMap _$_findViewCache;

  public SearchButtonPanel(OrderMapFragment mMap, View rootView, View.OnClickListener mListener, Runnable mRecycler) {
    super(rootView);
    this.map = mMap;
    this.clickListener = mListener;
    this.recycler = mRecycler;
    Lifecycle lifecycle = this.map.getLifecycle();
    Intrinsics.checkNotNullExpressionValue(lifecycle, "mMap.lifecycle");
    this.disposables = new DisposableManager(lifecycle);
    this.permissionCallback = new PermissionCallback.Listener() {
      @Override
      public void onStatusReset(int statusCode) {
      }

      @Override
      public void onStatusFailed(int statusCode) {
        // For code 1000 the failure is posted with runOnUiThread and changes nothing; when the
        // fragment has no activity, nothing is posted.
        final Activity localFragment = SearchButtonPanel.this.map.getActivity();
        if (localFragment != null) {
          localFragment.runOnUiThread(() -> {
            if (statusCode == 1000) {

            }
          });
        }
      }

      @Override
      public void onStatusChanged(int statusCode) {
        if (statusCode == 1000) {
          // Loads the rationale text for request 1000 without storing it.
          rootView.getContext().getString(R.string.rationale_location);
        }
      }
    };
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }
  }

  /**
   * Works like OrderPanel.findView: a miss searches containerView and stores the result, even
   * null, so a null result is searched again next time.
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

  @Override
  public void show() {
    ((FloatingActionButton)this.findView(R.id.search_btn)).setOnClickListener(this.clickListener);
    FloatingActionButton search_btn = (FloatingActionButton)this.findView(R.id.search_btn);
    Intrinsics.checkNotNullExpressionValue(search_btn, "search_btn");
    search_btn.setVisibility(View.VISIBLE);
  }

  @Override
  public void hide() {
    // The recycler runs before the subscriptions are destroyed and the button is hidden.
    this.recycler.run();
    this.disposables.destroy();
    FloatingActionButton search_btn = (FloatingActionButton)this.findView(R.id.search_btn);
    Intrinsics.checkNotNullExpressionValue(search_btn, "search_btn");
    search_btn.setVisibility(View.GONE);
    ((FloatingActionButton)this.findView(R.id.search_btn)).setOnClickListener(null);
  }

  @Override
  public void onResume() {
    if (this.permissionRequested) {
      this.permissionRequested = false;
    } else {
      FragmentActivity host = this.map.getActivity();
      if (host != null) {
        // Unlike OrderPanel, there is no rationale to clear before the check.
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
    // Same value as OrderPanel: the main tab layout height in pixels, truncated to int.
    return (int)context.getResources().getDimension(R.dimen.main_tab_layout_height);
  }

}
