/*
 * Opens the drawer found in the host owner's view, as a no-argument Kotlin function returning
 * Unit.
 */
package app.ui.pages;

import androidx.drawerlayout.widget.DrawerLayout;

import net.privilia.zhpg.df.R;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OpenDrawerAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The owner supplies the DrawerLayout through findCachedView, so the owner's view must exist
     * when invoke runs.
     */
    public final DrawerHost host;
    @Override
    public Unit invoke() {
        // 8388611 is Gravity.START
        ((DrawerLayout)host.owner.findCachedView(R.id.drawer_layout)).openDrawer(8388611);
        return Unit.INSTANCE;
    }

    public OpenDrawerAction(DrawerHost host) {
        super(0);
        this.host = host;
    }
}
