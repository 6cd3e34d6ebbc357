package app.ui.pages;

/**
 * The collection information fragment whose pager and drawer a PagerTabSelector drives.
 */
public final class OrderInfoSection {
    public final OrderInfoFragment fragment;

    public OrderInfoSection(OrderInfoFragment fragment) {
        this.fragment = fragment;
    }
}
