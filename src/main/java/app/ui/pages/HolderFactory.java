package app.ui.pages;

import android.view.ViewGroup;

import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.HousePhotoHolder;
import app.model.ClientParam;

/**
 * Builds one HousePhotoHolder per parent ViewGroup, giving every holder the same click listener
 * passed in here.
 */
public final class HolderFactory extends j0.p.b.j implements j0.p.a.l<ViewGroup, BaseHolder<? extends ClientParam>> {
    public final PhotoItemClickListener adapter;

    public HolderFactory(PhotoItemClickListener photoItemClickListener) {
        super(1);
        this.adapter = photoItemClickListener;
    }

    @Override
    public Object b(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        j0.p.b.i.e(viewGroup, "it");
        return new HousePhotoHolder(viewGroup, this.adapter);
    }
}
