/*
 * Panel that, when constructed, finds the refresh view under its root, caches it by id and clears
 * its refresh listener; apart from that it keeps BasePanel's defaults.
 */
package app.ui.orders;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import net.privilia.zhpg.df.R;

/** A panel that removes the refresh listener from the refresh layout. */
public final class RefreshPanel extends BasePanel {

  public HashMap _$_findViewCache;

  public RefreshPanel(View rootView) {
    super(rootView);
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    // The cache was created just above, so this lookup always searches containerView; a null
    // containerView leaves refresh null.
    View refresh = (View)this._$_findViewCache.get(R.id.refresh);
    if (refresh == null) {
      View containerView = this.containerView;
      if (containerView == null) {
        refresh = null;
      } else {
        refresh = containerView.findViewById(R.id.refresh);
        this._$_findViewCache.put(R.id.refresh, refresh);
      }
    }

    ((SmartRefreshLayout)refresh).setOnRefreshListener(null);
  }

}
