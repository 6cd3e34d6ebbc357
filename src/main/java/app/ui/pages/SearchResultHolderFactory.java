/*
 * Builds a SearchResultHolder for each parent ViewGroup it is given, passing on the view type
 * fixed at construction, so one factory serves one view type.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.model.ClientParam;
import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.SearchResultHolder;
import kotlin.jvm.functions.Function1;

public final class SearchResultHolderFactory implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {

    public SearchResultHolderFactory(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Fixed when the factory is built and passed to every holder it makes.
     */
    public final int viewType;

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup it) {
        return new SearchResultHolder(it, viewType);
    }
}
