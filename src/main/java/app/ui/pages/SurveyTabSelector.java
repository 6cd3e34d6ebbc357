package app.ui.pages;

import app.leader.search.adapter.MultiTypeAdapter;

/**
 * The drawer list selector of the collection information forms: a tap on a form name shows its
 * page and closes the drawer.
 */
public final class SurveyTabSelector extends PagerTabSelector {
    public SurveyTabSelector(MultiTypeAdapter adapter, OrderInfoFragment fragment) {
        super(adapter, new OrderInfoSection(fragment));
    }
}
