/*
 * Callback that pushes a page of Article results into the owning fragment's adapter. Modes 1, 2
 * and 3 replace the adapter's items, mode 4 appends them, and any other mode leaves the list
 * untouched.
 */
package app.ui.pages;

import java.util.List;

import app.leader.search.adapter.MultiTypeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import net.privilia.zhpg.entity.Article;

public final class ArticleListUpdater extends Lambda<Unit> implements Function3<Integer, Object, List<? extends Article>, Unit> {
    /**
     * The host's fragment holds the lazily created adapter, which is looked up again on every
     * call.
     */
    public final ArticleListHost owner;

    @Override
    public Unit invoke(Integer mode, Object extra, List<? extends Article> items) {
        // Only the mode and the items are read; the extra argument is ignored.
        int intValue = mode.intValue();
        List list = items;
        if (intValue == 1 || intValue == 2 || intValue == 3) {
            ((MultiTypeAdapter) this.owner.fragment.adapter.getValue()).setItems(list);
        } else if (intValue == 4) {
            ((MultiTypeAdapter) this.owner.fragment.adapter.getValue()).addItems(list);
        }
        return Unit.INSTANCE;
    }

    public ArticleListUpdater(ArticleListHost articleListHost) {
        super(3);
        this.owner = articleListHost;
    }
}
