package app.ui.pages;

import android.view.ViewGroup;

import app.model.ClientParam;
import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.HousePhotoTypeHolder;

/**
 * All holders share one selector, so every tap goes to the same PhotoTypeSelector.
 */
public final class PhotoHolderFactory extends j0.p.b.j implements j0.p.a.l<ViewGroup, BaseHolder<? extends ClientParam>> {
    public final PhotoTypeSelector selector;
    @Override
    public Object b(Object value) {
        ViewGroup parent = (ViewGroup)value;
        j0.p.b.i.e(parent, "it");
        // A new holder is built for each parent.
        return new HousePhotoTypeHolder(parent, selector);
    }

    public PhotoHolderFactory(PhotoTypeSelector selector) {
        super(1);
        this.selector = selector;
    }
}
