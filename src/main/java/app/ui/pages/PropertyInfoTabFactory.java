/*
 * Supplies the property-information tab of an order screen. With an order id it creates a
 * PropertyInfoPage for that id, carrying the owner's stored bottom padding; with a null id it
 * returns an empty Fragment. getData returns the tab's title string resource.
 */
package app.ui.pages;

import androidx.fragment.app.Fragment;

import app.common.FragmentHolder;

import net.privilia.zhpg.df.R;

public final class PropertyInfoTabFactory implements FragmentHolder {
    public final OrderInfoFragment owner;
    public final String orderId;

    public PropertyInfoTabFactory(OrderInfoFragment orderInfoFragment, String str) {
        this.owner = orderInfoFragment;
        this.orderId = str;
    }

    @Override
    public Fragment getFragment() {
        Fragment fragment;
        String str = this.orderId;
        if (str != null) {
            PropertyInfoPage propertyInfoPage = new PropertyInfoPage();
            propertyInfoPage.setOrderId(str);
            // Change code 4 carries the owner's KEY_RESIZABLE_PADDING_BOTTOM, or 0 when none was
            // stored.
            propertyInfoPage.onValueChanged(4, this.owner.getArgs().getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0));
            fragment = propertyInfoPage;
        } else {
            fragment = new Fragment();
        }
        return fragment;
    }

    @Override
    public Object getData() {
        return Integer.valueOf(R.string.form_property_information);
    }
}
