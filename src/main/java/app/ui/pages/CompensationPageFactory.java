/*
 * Supplies the compensation page for an order as a FragmentHolder, with the form_compensation
 * string as its data. getFragment builds the page only when an order ID is present, and it copies
 * the owner's saved bottom padding into that page. Otherwise it returns a blank Fragment.
 */
package app.ui.pages;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.common.FragmentHolder;
import net.privilia.zhpg.df.R;
import kotlin.jvm.internal.Intrinsics;

public final class CompensationPageFactory implements FragmentHolder {
    public final String orderId;
    public final OrderInfoFragment owner;
    @Override
    public Fragment getFragment() {
        String id = orderId;
        Fragment page;
        if (id != null) {
            CompensationPage compensationPage = new CompensationPage();
            page = compensationPage;
            Intrinsics.checkNotNullParameter(id, "orderId");
            compensationPage.setOrderId(id);
            Bundle args = compensationPage.getArgs();
            // The page carries KEY_TYPE 2 in its arguments. The owner's
            // KEY_RESIZABLE_PADDING_BOTTOM value, 0 if unset, is pushed in as a type 4 value
            // change.
            args.putInt("KEY_TYPE", 2);
            compensationPage.onValueChanged(4, owner.getArgs().getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0));
        } else {
            page = new Fragment();
        }
        return page;
    }

    @Override
    public Object getData() {
        return R.string.form_compensation;
    }

    public CompensationPageFactory(OrderInfoFragment owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }
}
