/*
 * Creates the photo type tab holder for a parent ViewGroup. It hands every holder the same
 * PhotoTypeSelector, so selecting any tab reaches that selector's onItemSelected.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.model.ClientParam;
import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.HousePhotoTypeHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoHolderFactory extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    /**
     * Shared by every holder this factory builds; it holds the tab adapter and the photos host.
     */
    public final PhotoTypeSelector selector;
    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup value) {
        ViewGroup parent = (ViewGroup)value;
        Intrinsics.checkNotNullParameter(parent, "it");
        return new HousePhotoTypeHolder(parent, selector);
    }

    public PhotoHolderFactory(PhotoTypeSelector selector) {
        super(1);
        this.selector = selector;
    }
}
