/*
 * Supplies one tab of an order screen. getFragment builds a CompensationPage for the stored order
 * id, marks it with KEY_TYPE 1 and hands it the owner's bottom padding, and getData returns the
 * tab's title string resource. A null order id gives the tab an empty plain Fragment instead, so
 * the tab still exists but shows nothing.
 */
package app.ui.pages;

import androidx.fragment.app.Fragment;

import app.common.FragmentHolder;

import net.privilia.zhpg.df.R;
import kotlin.jvm.internal.Intrinsics;

public final class AssessmentTabFactory implements FragmentHolder {
    public final OrderInfoFragment owner;
    public final String orderId;

    public AssessmentTabFactory(OrderInfoFragment orderInfoFragment, String str) {
        this.owner = orderInfoFragment;
        this.orderId = str;
    }

    @Override
    public Fragment getFragment() {
        Fragment fragment;
        String str = this.orderId;
        if (str != null) {
            CompensationPage compensationPage = new CompensationPage();
            Intrinsics.checkNotNullParameter(str, "orderId");
            compensationPage.setOrderId(str);
            compensationPage.getArgs().putInt("KEY_TYPE", 1);
            // Passes change code 4 with the owner's stored KEY_RESIZABLE_PADDING_BOTTOM, or 0 when
            // the owner never stored one.
            compensationPage.onValueChanged(4, this.owner.getArgs().getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0));
            fragment = compensationPage;
        } else {
            fragment = new Fragment();
        }
        return fragment;
    }

    @Override
    public Object getData() {
        return Integer.valueOf(R.string.form_assessment);
    }
}
