/*
 * Builds one list row holder per call for Article items, giving each new ArticleModuleHolder the
 * parent view group and the module string of the fragment reached through the adapter factory's
 * owner.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.leader.search.holder.ArticleModuleHolder;
import app.leader.search.holder.BaseHolder;
import app.model.ClientParam;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArticleHolderFactory extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {

    public final ArticleListFragment.AdapterFactory factory;

    public ArticleHolderFactory(ArticleListFragment.AdapterFactory adapterFactory) {
        super(1);
        this.factory = adapterFactory;
    }

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup viewGroup) {
        ArticleModuleHolder ArticleModuleHolder = new ArticleModuleHolder(viewGroup, factory.owner.module);
        return ArticleModuleHolder;
    }
}
