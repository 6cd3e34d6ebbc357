/*
 * Singleton holder factory that the adapter calls with a parent ViewGroup to build a
 * SignedInfoHolder. SignedListFragment registers it for SignedInfo items, so each such row binds
 * through that holder.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.SignedInfoHolder;
import app.model.ClientParam;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignedItemViewFactory extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    public static final SignedItemViewFactory INSTANCE = new SignedItemViewFactory();

    public SignedItemViewFactory() {
        super(1);
    }

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup viewGroup) {
        // A null parent throws before any holder is built.
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        return new SignedInfoHolder(viewGroup);
    }
}
