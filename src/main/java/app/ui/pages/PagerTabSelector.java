/*
 * Handles row selection in a tab list. It remembers the selected row, refreshes the old and new
 * rows, switches the owner fragment's pager to that page and closes the start drawer.
 */
package app.ui.pages;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import app.leader.search.adapter.MultiTypeAdapter;
import app.leader.search.holder.BaseHolder;
import app.model.form.CollectionFormName;

import kotlin.jvm.internal.Intrinsics;

import net.privilia.zhpg.df.R;
import net.privilia.zhpg.widget.ViewPager;

public class PagerTabSelector implements BaseHolder.ItemSelectedListener {
    public int selectedIndex;
    public final MultiTypeAdapter adapter;
    public final OrderInfoSection owner;

    @Override
    public void onItemSelected(int position, Object item) {
        Intrinsics.checkNotNullParameter((CollectionFormName)item, "item");
        // -1 means there is no earlier selection, so only the new row is refreshed. Re-selecting
        // the current row returns early with no refresh or page change. Going from 0 to 2
        // refreshes rows 0 and 2 and shows page 2.
        if (this.selectedIndex == -1) {
            this.selectedIndex = position;
        } else {
            int previous = this.selectedIndex;
            this.selectedIndex = position;
            if (previous == position) {
                return;
            }

            this.adapter.notifyItemChanged(previous);
        }

        this.adapter.notifyItemChanged(position);
        this.showPage(position);
    }

    public final void showPage(int position) {
        // Skipped when the fragment has no view; the page switches at once without smooth
        // scrolling.
        if (PagerTabSelector.this.owner.fragment.getView() != null) {
            ((ViewPager)PagerTabSelector.this.owner.fragment._$_findCachedViewById(R.id.pager)).setCurrentItem(position, false);
            ((DrawerLayout)PagerTabSelector.this.owner.fragment._$_findCachedViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        }

    }

    public PagerTabSelector(MultiTypeAdapter adapter, OrderInfoSection owner) {
        this.adapter = adapter;
        this.owner = owner;
    }
}
