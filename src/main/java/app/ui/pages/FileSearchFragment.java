/*
 * A file search page built on SearchListFragment, supplying an adapter, the date used for each
 * item, two CMS search calls and a conversion from entities to list items. The adapter is built on
 * the first createAdapter call and registers one holder factory for SearchResultItem, using the
 * app accent colour. Both searches pass the same fixed third argument, 20, and differ only in
 * whether a start date is given.
 */
package app.ui.pages;

import android.content.Context;

import app.model.ClientParam;
import app.model.ImageLoader2;
import app.network.api.CmsApi;
import n.a.a.a.a.search.SearchListFragment;
import app.leader.search.adapter.MultiTypeAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Date;
import java.util.List;

import net.privilia.zhpg.App;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.FileEntity;
import net.privilia.zhpg.entity.Result;
import net.privilia.zhpg.entity.SearchResultItem;
import io.reactivex.Single;

public final class FileSearchFragment extends SearchListFragment {
    /**
     * Holds the adapter lazily, so it is built on the first getValue and every later createAdapter
     * call returns that same instance.
     */
    public final Lazy adapter$delegate;

    public FileSearchFragment() {
        final class AdapterFactory extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
            @Override
            public MultiTypeAdapter invoke() {
                MultiTypeAdapter mta = new MultiTypeAdapter();
                // The colour is read from the App.instance resources rather than from the
                // fragment.
                Context context = App.instance;
                int color = context.getResources().getColor(R.color.colorAccent);
                mta.registerHolder(Reflection.getOrCreateKotlinClass(SearchResultItem.class), new ItemViewFactory(color, FileSearchFragment.this));
                return mta;
            }

            public AdapterFactory() {
                super(0);
            }
        }
        this.adapter$delegate = LazyKt.lazy(new AdapterFactory());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public MultiTypeAdapter createAdapter() {
        return (MultiTypeAdapter) this.adapter$delegate.getValue();
    }

    @Override
    public Date getItemDate(ClientParam clientParam) {
        // The cast is unchecked, so any item passed here that is not a FileEntity throws
        // ClassCastException.
        return ((FileEntity) clientParam).getUpdatedDate();
    }

    @Override
    public Single<Result<List<FileEntity>>> searchByName(String query) {
        CmsApi cmsApi = CmsApi.INSTANCE;
        return cmsApi.getService().searchFiles(query, null, 20);
    }

    @Override
    public Single<Result<List<FileEntity>>> searchByNameAndDate(String query, Date startTime) {
        // This is the same request as searchByName, but with startTime in place of null.
        CmsApi cmsApi = CmsApi.INSTANCE;
        return cmsApi.getService().searchFiles(query, startTime, 20);
    }

    @Override
    public List toItems(List items) {
        // The conversion of raw results into adapter items is delegated to ImageLoader2.transform.
        return ImageLoader2.transform(items);
    }
}
