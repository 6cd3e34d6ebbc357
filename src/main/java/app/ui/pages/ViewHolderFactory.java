/*
 * Builds a HousePhotosFragment.PhotoBlockViewHolder for the given parent. It keeps no state, so
 * the one INSTANCE can serve every adapter that registers it.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.model.ClientParam;
import app.leader.search.holder.BaseHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderFactory extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    public static final ViewHolderFactory INSTANCE;
    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup value) {
        ViewGroup parent = (ViewGroup)value;
        // A null parent throws here, before any holder is built.
        Intrinsics.checkNotNullParameter(parent, "it");
        return new HousePhotosFragment.PhotoBlockViewHolder(parent);
    }


    static {
        INSTANCE = new ViewHolderFactory();
    }
    public ViewHolderFactory() {
        super(1);
    }
}
