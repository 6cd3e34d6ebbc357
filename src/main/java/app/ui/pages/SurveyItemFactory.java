/*
 * Builds a new collection form row holder for each parent view group and hands each holder the
 * PagerTabSelector given at construction.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.CollectionFormHolder;
import app.model.ClientParam;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SurveyItemFactory extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    public final PagerTabSelector selector;

    public SurveyItemFactory(PagerTabSelector selector) {
        // The 1 is the argument count for the Kotlin lambda base.
        super(1);
        this.selector = selector;
    }

    @Override
    public final BaseHolder<? extends ClientParam> invoke(ViewGroup it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new CollectionFormHolder(it, selector);
    }
}
