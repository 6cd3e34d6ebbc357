/*
 * Builds the search-result adapter as a zero-argument function, so one shared instance can serve
 * as a lazy initializer, as ArticleSearchPage does. Each call creates a new MultiTypeAdapter that
 * renders SearchResultItem entries through SearchResultHolderFactory, tinted with the accent
 * color.
 */
package app.ui.pages;

import android.content.Context;

import app.leader.search.adapter.MultiTypeAdapter;
import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.SearchResultItem;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Adapter factory
 */
public final class AdapterFactory extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {

    public AdapterFactory() {
        super(0);
    }

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    @Override
    public MultiTypeAdapter invoke() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();

        Context instance = App.instance;
        // The application instance must already be set, or this throws before any adapter is
        // built.
        Intrinsics.checkNotNull(instance);
        int i = instance.getResources().getColor(R.color.colorAccent);
        adapter.registerHolder(
                Reflection.getOrCreateKotlinClass(SearchResultItem.class),
                new SearchResultHolderFactory(i));

        return adapter;
    }
}
