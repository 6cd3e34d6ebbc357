/*
 * OrderPanel.AdapterFactory registers this as the holder builder for ClientCollectionOrder items.
 */
package app.ui.orders;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.OrderPanelHolder;
import app.model.ClientParam;

/**
 * Builds a new OrderPanelHolder for each parent passed in; every holder reports clicks to
 * the same FlyToListener.
 */
public final class ViewHolderFactory extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {

  @Override
  public BaseHolder<? extends ClientParam> invoke(ViewGroup viewGroup) {
    // A null parent throws here, before any holder is built.
    Intrinsics.checkNotNullParameter(viewGroup, "it");
    return new OrderPanelHolder(viewGroup, flyToListener);
  }

  public ViewHolderFactory(FlyToListener flyToListener) {
    // Arity 1, for the parent view group.
    super(1);
    this.flyToListener = flyToListener;
  }

  public final FlyToListener flyToListener;
}
