/*
 * Stateless one-argument function that builds a HousePhotosFragment.PhotoBlockViewHolder for the
 * given parent ViewGroup. Unlike HolderFactory it takes no listener, so the single shared INSTANCE
 * serves every caller.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.leader.search.holder.BaseHolder;
import app.model.ClientParam;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HolderFactoryDefault extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    public static final HolderFactoryDefault INSTANCE = new HolderFactoryDefault();

    public HolderFactoryDefault() {
        super(1);
    }

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        return new HousePhotosFragment.PhotoBlockViewHolder(viewGroup);
    }
}
