package app.ui.pages;

import androidx.drawerlayout.widget.DrawerLayout;

import net.privilia.zhpg.df.R;

/**
 * Requires the view to exist; before that, findCachedView returns null and the cast call throws.
 */
public final class OpenDrawerAction extends j0.p.b.j implements j0.p.a.a<j0.j> {
    public final DrawerHost host;
    @Override
    public Object c() {
        // 8388611 is Gravity.START
        ((DrawerLayout)host.owner.findCachedView(R.id.drawer_layout)).p(8388611);
        return j0.j.a;
    }

    public OpenDrawerAction(DrawerHost host) {
        super(0);
        this.host = host;
    }
}
