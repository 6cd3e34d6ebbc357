/*
 * Single-argument function object that builds a new article row holder for the parent view group
 * it is given; INSTANCE and instance are the same shared object.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.leader.search.holder.ArticleHolder;
import app.leader.search.holder.BaseHolder;
import app.model.ClientParam;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemViewHolderFactory extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    public static final ItemViewHolderFactory INSTANCE = new ItemViewHolderFactory();
    public static final ItemViewHolderFactory instance = INSTANCE;

    @Override
    public final BaseHolder<? extends ClientParam> invoke(ViewGroup it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ArticleHolder(it);
    }

    public ItemViewHolderFactory() {
        // The 1 is the function's argument count for the Kotlin lambda base.
        super(1);
    }
}
