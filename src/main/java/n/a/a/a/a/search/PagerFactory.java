/*
 * Lazy initializer for SearchListFragment.viewModel. It builds a SearchPager with a
 * PageLoadCallback and an ItemDateMapper, and both reach the fragment through this factory's outer
 * field.
 */
package n.a.a.a.a.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PagerFactory extends Lambda<SearchPager> implements Function0<SearchPager> {
    PagerFactory(SearchListFragment searchListFragment) {
        super(0);
        this.outer = searchListFragment;
    }

    final SearchListFragment outer;

    @Override
    public SearchPager invoke() {
        return new SearchPager(this, new PageLoadCallback(this), new ItemDateMapper(this));
    }
}
