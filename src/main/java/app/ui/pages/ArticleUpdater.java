/*
 * Kotlin three-argument callback that pushes a list of articles into the owning HomeFragment's
 * MultiTypeAdapter, replacing or appending according to an integer filter code, while the middle
 * argument is ignored.
 */
package app.ui.pages;

import java.util.List;

import app.leader.search.adapter.MultiTypeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import net.privilia.zhpg.entity.Article;

public final class ArticleUpdater implements Function3<Integer, Object, List<? extends Article>, Unit> {

    @Override
    public Unit invoke(Integer filter, Object applied, List<? extends Article> all) {
        // Codes 1 to 3 replace the adapter's whole contents and 4 appends the list to what is
        // shown; any other code leaves the adapter untouched.
        switch (filter) {
            case 2:
            case 3:
            case 1:
                ((MultiTypeAdapter) owner.adapterProvider.getValue()).setItems(all);
                break;
            case 4:
                ((MultiTypeAdapter) owner.adapterProvider.getValue()).addItems(all);
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    public ArticleUpdater(HomeFragment owner) {
        this.owner = owner;
    }

    public final HomeFragment owner;
}
