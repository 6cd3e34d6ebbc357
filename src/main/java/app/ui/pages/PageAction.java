package app.ui.pages;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.df.R;

/**
 * Action 1 of the collection information: opens the drawer with the form names. Does nothing
 * before the fragment has a view.
 */
public final class PageAction extends Lambda<Unit> implements Function0<Unit> {
    public final OrderInfoFragment fragment;

    public PageAction(OrderInfoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        DrawerLayout drawer = (DrawerLayout) fragment._$_findCachedViewById(R.id.drawer_layout);
        if (drawer != null) {
            // 8388611 is Gravity.START
            drawer.openDrawer(8388611);
        }
        return Unit.INSTANCE;
    }
}
