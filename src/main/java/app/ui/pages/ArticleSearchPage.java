/*
 * Article search page on top of SearchListFragment: the base class drives searching and the list,
 * while this class supplies the adapter, the article queries and each item's date. Both queries
 * ask CmsApi for up to 20 articles, the first with a null date and the later one from a given
 * date.
 */
package app.ui.pages;

import java.util.Date;
import java.util.List;

import app.leader.search.adapter.MultiTypeAdapter;
import app.model.ClientParam;
import app.network.api.CmsApi;
import n.a.a.a.a.search.SearchListFragment;
import net.privilia.zhpg.entity.Article;
import net.privilia.zhpg.entity.Result;
import kotlin.LazyKt;
import kotlin.Lazy;
import io.reactivex.Single;

/**
 * 文章搜索
 */
public final class ArticleSearchPage extends SearchListFragment {

    /**
     * 多样式Adapter
     */
    public final Lazy adapter$delegate = LazyKt.lazy(AdapterFactory.INSTANCE);

    /**
     * The lazy delegate runs AdapterFactory on first access and returns that same adapter
     * afterwards.
     */
    @Override
    public MultiTypeAdapter createAdapter() {
        return (MultiTypeAdapter) adapter$delegate.getValue();
    }

    @Override
    public List toItems(List items) {
        return items;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 搜索策略
     */
    @Override
    public Single<Result<List<Article>>> searchByName(String query) {
        return CmsApi.INSTANCE.getService().searchArticles(query, null, 20);
    }

    /**
     * 搜索策略
     */
    @Override
    public Single<Result<List<Article>>> searchByNameAndDate(String query, Date lastDate) {
        return CmsApi.INSTANCE.getService().searchArticles(query, lastDate, 20);
    }

    /**
     * 获取条目的更新时间
     */
    @Override
    public Date getItemDate(ClientParam item) {
        // Items must be Article; any other ClientParam makes this cast fail.
        return ((Article) item).getUpdatedDate();
    }
}
