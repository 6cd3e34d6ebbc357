package app.ui.pages;

import android.view.ViewGroup;

import app.model.ClientParam;
import app.leader.search.holder.BaseHolder;

/**
 * Stateless and shared; every call creates a new PhotoBlockViewHolder.
 */
public final class ViewHolderFactory extends j0.p.b.j implements j0.p.a.l<ViewGroup, BaseHolder<? extends ClientParam>> {
    public static final ViewHolderFactory INSTANCE;
    @Override
    public Object b(Object value) {
        ViewGroup parent = (ViewGroup)value;
        j0.p.b.i.e(parent, "it");
        return new HousePhotosFragment.PhotoBlockViewHolder(parent);
    }


    static {
        INSTANCE = new ViewHolderFactory();
    }
    public ViewHolderFactory() {
        super(1);
    }
}
