package app.ui.pages;

import net.privilia.zhpg.ui.activity.OrderDetailActivity;

/** The screen whose side drawer (the collection-info navigation) an action opens. */
public final class DrawerHost {
    public final OrderDetailActivity owner;

    public DrawerHost(OrderDetailActivity owner) {
        this.owner = owner;
    }
}
