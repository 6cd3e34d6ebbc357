/*
 * Function that wraps a list of orders in a new Box; OrderPanel.loadOrders passes its single
 * shared instance to CommonUtils.mapResult.
 */
package app.ui.orders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.common.Box;

import net.privilia.zhpg.entity.typg.CollectionOrder;

public final class ResultWrapper extends Lambda<Box<List<? extends CollectionOrder>>>
    implements Function1<List<? extends CollectionOrder>, Box<List<? extends CollectionOrder>>> {

  @Override
  public Box<List<? extends CollectionOrder>> invoke(List<? extends CollectionOrder> it) {
    return new Box<>(it);
  }

  public ResultWrapper() {
    // Arity 1, for the single list argument.
    super(1);
  }

  public static final ResultWrapper INSTANCE = new ResultWrapper();
}
