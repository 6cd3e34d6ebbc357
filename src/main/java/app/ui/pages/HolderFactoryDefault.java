package app.ui.pages;

import android.view.ViewGroup;

import app.leader.search.holder.BaseHolder;
import app.model.ClientParam;

/**
 * Stateless, so the one INSTANCE can build a PhotoBlockViewHolder for any parent ViewGroup.
 */
public final class HolderFactoryDefault extends j0.p.b.j implements j0.p.a.l<ViewGroup, BaseHolder<? extends ClientParam>> {
    public static final HolderFactoryDefault INSTANCE = new HolderFactoryDefault();

    public HolderFactoryDefault() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        j0.p.b.i.e(viewGroup, "it");
        return new HousePhotosFragment.PhotoBlockViewHolder(viewGroup);
    }
}
