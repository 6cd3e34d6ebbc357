package app.ui.pages;

import android.content.Context;

import app.leader.search.adapter.MultiTypeAdapter;
import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.SearchResultItem;

/**
 * Adapter factory
 */
public final class AdapterFactory extends j0.p.b.j implements j0.p.a.a<MultiTypeAdapter> {

    public AdapterFactory() {
        super(0);
    }

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    @Override
    public MultiTypeAdapter c() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();

        // App.instance must be set before the adapter is built.
        Context instance = App.instance;
        j0.p.b.i.c(instance);
        // The accent colour is read once, when the adapter is built, and handed to the
        // SearchResultItem holder.
        int i = instance.getResources().getColor(R.color.colorAccent);
        // SearchResultItem is the only item type given a holder here.
        adapter.registerHolder(
                j0.p.b.p.a(SearchResultItem.class),
                new ViewHolderFactory2(i));

        return adapter;
    }
}
