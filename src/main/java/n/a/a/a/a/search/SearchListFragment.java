/*
 * Base fragment for a search results list backed by a SearchPager that viewModel creates lazily.
 * Subclasses supply the adapter, each item's date, the two search requests and the mapping to list
 * items; SearchPager, PageLoadCallback and ItemDateMapper call these through PagerFactory.
 * onViewCreated sets up a vertical RecyclerView with dividers and a refresh layout that only loads
 * more. Touch-ups and load-more events go to the host activity when it implements
 * SearchListListener. The fragment fades in and out.
 */
package n.a.a.a.a.search;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

import app.model.ClientParam;
import app.leader.search.adapter.MultiTypeAdapter;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Result;

public abstract class SearchListFragment<T extends ClientParam> extends BaseFragment {
    /**
     * Kotlin's default lazy is synchronized. The pager is built on the first getValue and the same
     * one is returned after that.
     */
    public final Lazy viewModel = LazyKt.lazy(new PagerFactory(this));

    /**
     * Host activities implement this to receive load-more requests through onRefresh and touch-up
     * events on the list.
     */
    public interface SearchListListener {
        void onRefresh(RefreshLayout iVar);

        void onItemTouch();
    }

    public abstract MultiTypeAdapter createAdapter();

    public abstract Date getItemDate(T t);

    public abstract Single<Result<List<T>>> searchByName(String str);

    public abstract Single<Result<List<T>>> searchByNameAndDate(String str, Date date);

    public abstract List<T> toItems(List<? extends T> list);

    public SearchListFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setEnterTransition(new Fade());
        setExitTransition(new Fade());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((RecyclerView) view.findViewById(R.id.list)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                Intrinsics.checkNotNullExpressionValue(event, "event");
                // Action 1 is ACTION_UP. Returning false leaves the event to the list's own
                // touch handling.
                if (event.getActionMasked() == 1) {
                    FragmentActivity activity = SearchListFragment.this.getActivity();
                    if (activity instanceof SearchListListener) {
                        ((SearchListListener) activity).onItemTouch();
                    }
                }
                return false;
            }
        });
        Context context = view.getContext();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // createAdapter is called again here, and the adapter is attached after being given null
        // items.
        MultiTypeAdapter multiTypeAdapter = createAdapter();
        multiTypeAdapter.setItems(null);
        recyclerView.setAdapter(multiTypeAdapter);
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical layout manager.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        // Pull-to-refresh is off. Only load-more at the list end raises events, and it fires
        // automatically when the end is reached.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore(RefreshLayout it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // When the host is not a SearchListListener, the load-more event is not forwarded
                // anywhere.
                FragmentActivity activity = SearchListFragment.this.getActivity();
                if (activity instanceof SearchListListener) {
                    ((SearchListListener) activity).onRefresh(it);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_result_panel;
    }

    @Override
    public void loadData() {
    }
}
