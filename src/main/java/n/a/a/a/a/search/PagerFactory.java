package n.a.a.a.a.search;

/**
 * Builds the SearchPager for the outer fragment and hands it callbacks that reach back into that
 * fragment.
 */
final class PagerFactory extends j0.p.b.j implements j0.p.a.a<SearchPager> {
    PagerFactory(SearchListFragment searchListFragment) {
        super(0);
        this.outer = searchListFragment;
    }

    final SearchListFragment outer;

    @Override
    public SearchPager c() {
        return new SearchPager(this, new PageLoadCallback(this), new ItemDateMapper(this));
    }
}
