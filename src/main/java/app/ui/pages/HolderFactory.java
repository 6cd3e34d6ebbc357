/*
 * One-argument function that creates a HousePhotoHolder for a parent ViewGroup. Each holder it
 * creates receives the same PhotoItemClickListener that was given to this factory, so all holders
 * share one click handler.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.HousePhotoHolder;
import app.model.ClientParam;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HolderFactory extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    /**
     * The listener shared by every holder this factory creates.
     */
    public final PhotoItemClickListener adapter;

    public HolderFactory(PhotoItemClickListener photoItemClickListener) {
        super(1);
        this.adapter = photoItemClickListener;
    }

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        return new HousePhotoHolder(viewGroup, this.adapter);
    }
}
