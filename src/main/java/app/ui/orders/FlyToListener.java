/*
 * Handles a click on an order row. If the panel holds a permission rationale, it shows that text.
 * Otherwise it shows a toast saying where the map will fly, turns the row's location into a code
 * and asks OrderPanel to fly the map to the order. In both cases it then tells the shared adapter
 * that its data changed.
 */
package app.ui.orders;

import android.content.Context;
import android.widget.Toast;

import app.leader.search.adapter.MultiTypeAdapter;
import app.leader.search.holder.OrderPanelHolder;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class FlyToListener implements OrderPanelHolder.OrderListener {
  @Override
  public void onOrderClick(Context context, CollectionOrder order, int location) {
    int locationCode = 0;
    String message = factory.panel.rationaleMessage;
    if (message != null) {
      Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show();
    } else {
      // Mapping traced: location 1 gives code 2 with the house notice, location 2 gives code 1
      // with the land notice, and any other value gives code 3 with the general notice.
      switch (location) {
        case 1:
          android.widget.Toast.makeText(App.instance, App.instance.getString(R.string.map_fly_to_house_notification), Toast.LENGTH_SHORT).show();
          locationCode = 2;
          break;
        case 2:
          android.widget.Toast.makeText(App.instance, App.instance.getString(R.string.map_fly_to_land_notification), Toast.LENGTH_SHORT).show();
          locationCode = 1;
          break;
        default:
          android.widget.Toast.makeText(App.instance, App.instance.getString(R.string.map_fly_to_location_notification), Toast.LENGTH_SHORT).show();
          locationCode = 3;
      }
      OrderPanel.flyToOrder(factory.panel, order, locationCode);
    }
    // Runs on both branches, so rows redraw even when the rationale stops the map from flying.
    multiTypeAdapter.notifyDataSetChanged();
  }

  public FlyToListener(MultiTypeAdapter multiTypeAdapter, OrderPanel.AdapterFactory factory) {
    this.multiTypeAdapter = multiTypeAdapter;
    this.factory = factory;
  }

  public final MultiTypeAdapter multiTypeAdapter;
  public final OrderPanel.AdapterFactory factory;
}
