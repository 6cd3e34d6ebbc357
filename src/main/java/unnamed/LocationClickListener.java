/*
 * Forwards clicks on a search result to the holder's OrderClickListener with the stored context
 * and order. Kind 0 always reports order type 3, whatever view was clicked. Kind 1 reads the
 * clicked view's id: house_location sends 1, land_location sends 2, and any other id returns
 * without a callback. The holder's listener field is read at click time, so it must be set by
 * then.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.leader.search.holder.OrderSearchResultHolder;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.CollectionOrder;

/**
 * Click handler whose behaviour depends on kind. Owner, context and order are stored untyped and
 * cast on every click, so they must be an OrderSearchResultHolder, a Context and a CollectionOrder.
 */
public final class LocationClickListener implements View.OnClickListener {

    public final Object context;
    public final Object order;
    public final Object owner;
    public final int kind;

    @Override
    public final void onClick(View view) {

        int i = kind;

        if (i != 0) {

            // 1 = house location, 2 = land location
            int orderType = 1;

            // Kinds other than 0 and 1 reach throw null and fail with a NullPointerException.
            if (i != 1) {

                throw null;

            } else {

                OrderSearchResultHolder.OrderClickListener orderClickListener;
                CollectionOrder order;
                Context context;

                // The view must not be null for kind 1, since its id picks the order type.
                Intrinsics.checkNotNullExpressionValue(view, "it");

                switch (view.getId()) {

                    case R.id.house_location:
                        orderClickListener = ((OrderSearchResultHolder) this.owner).listener;
                        Context context2 = (Context) this.context;
                        Intrinsics.checkNotNullExpressionValue(context2, "context");
                        context = context2;
                        order = (CollectionOrder) this.order;
                        break;
                    case R.id.land_location:
                        orderClickListener = ((OrderSearchResultHolder) this.owner).listener;
                        Context context3 = (Context) this.context;
                        Intrinsics.checkNotNullExpressionValue(context3, "context");
                        order = (CollectionOrder) this.order;
                        orderType = 2;
                        context = context3;
                        break;
                    // Unrecognised ids return early, so the call below never runs with an unset
                    // listener or order.
                    default:
                        return;
                }

                orderClickListener.onOrderClick(context, order, orderType);
            }

        } else {

            OrderSearchResultHolder.OrderClickListener orderClickListener = ((OrderSearchResultHolder) this.owner).listener;
            Context context = (Context) this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");

            orderClickListener.onOrderClick(context, (CollectionOrder) this.order, 3);
        }
    }

    /**
     * Unlike ChoiceClickListener there is no variant argument; the order is kind, holder, context,
     * order.
     */
    public LocationClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.owner = obj;
        this.context = obj2;
        this.order = obj3;
    }
}
