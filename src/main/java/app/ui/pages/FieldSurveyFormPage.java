/*
 * Supplies the field survey page of an order's info screen. getFragment gives a
 * FieldSurveyFragment titled with the given title and already told the bottom padding, and getData
 * gives the page's title string resource.
 */
package app.ui.pages;

import androidx.fragment.app.Fragment;

import app.common.FragmentHolder;
import net.privilia.zhpg.df.R;

public final class FieldSurveyFormPage implements FragmentHolder {

    public final OrderInfoFragment owner;
    public final String title;

    @Override
    public Fragment getFragment() {
        String title = this.title;
        Fragment result;

        // A null title yields a bare empty Fragment, so the page still exists but shows nothing.
        if (title != null) {
            FieldSurveyFragment fragment = new FieldSurveyFragment();

            result = fragment;
            fragment.setTitle(title);
            // Value type 4 carries the bottom padding. It is read from the owner's arguments under
            // the same key the photo page stores it under, and defaults to 0 when absent.
            fragment.onValueChanged(4, this.owner.getArgs().getInt("KEY_RESIZABLE_PADDING_BOTTOM", 0));
        } else
            result = new Fragment();

        return result;
    }

    @Override
    public Object getData() {
        // The resource id is returned boxed as an Integer, not as the resolved text.
        int titleRes = R.string.form_field_survey;
        return titleRes;
    }

    public FieldSurveyFormPage(OrderInfoFragment owner, String title) {
        this.owner = owner;
        this.title = title;
    }
}
