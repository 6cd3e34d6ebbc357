package n.a.a.a.a.search;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

import app.model.ClientParam;
import app.leader.search.adapter.MultiTypeAdapter;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.Result;

/**
 * Result list for T. Pages come from the SearchPager built by PagerFactory; touch and refresh
 * events go to the host only if it implements SearchListListener.
 */
public abstract class SearchListFragment<T extends ClientParam> extends BaseFragment {
    /**
     * Holds the SearchPager that PagerFactory builds for this fragment.
     */
    public final j0.b viewModel = j0.c.a(new PagerFactory(this));

    public interface SearchListListener {
        void onRefresh(h0.g.a.a.f.i iVar);

        void onItemTouch();
    }

    public abstract MultiTypeAdapter createAdapter();

    public abstract Date getItemDate(T t);

    public abstract i0.a.j<Result<List<T>>> searchByName(String str);

    public abstract i0.a.j<Result<List<T>>> searchByNameAndDate(String str, Date date);

    public abstract List<T> toItems(List<? extends T> list);

    public SearchListFragment() {
    }

    @Override
    public void L(Bundle bundle) {
        super.L(bundle);
        l().g = new g0.s.d();
        l().i = new g0.s.d();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((RecyclerView) view.findViewById(R.id.list)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                Intrinsics.checkNotNullExpressionValue(event, "event");
                // Action 1 is ACTION_UP. Returning true consumes every event, so the list's own
                // touch handling never runs.
                if (event.getActionMasked() == 1) {
                    g0.m.a.e activity = SearchListFragment.this.m();
                    if (activity instanceof SearchListListener) {
                        ((SearchListListener) activity).onItemTouch();
                    }
                }
                return true;
            }
        });
        Context context = view.getContext();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "list");
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        MultiTypeAdapter multiTypeAdapter = createAdapter();
        // Starts empty; PageLoadCallback fills it once a page arrives.
        multiTypeAdapter.setItems(null);
        recyclerView.setAdapter(multiTypeAdapter);
        recyclerView.g(new g0.q.b.l(context, 1));
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh);
        smartRefreshLayout.B = false;
        smartRefreshLayout.L = true;
        smartRefreshLayout.x(true);
        // Refresh gestures go to the host, which decides how to reload.
        smartRefreshLayout.a0 = new h0.g.a.a.l.b() {
            @Override
            public final void b(h0.g.a.a.f.i it) {
                Intrinsics.checkNotNullParameter(it, "it");
                g0.m.a.e activity = SearchListFragment.this.m();
                if (activity instanceof SearchListListener) {
                    ((SearchListListener) activity).onRefresh(it);
                }
            }
        };
        smartRefreshLayout.C = smartRefreshLayout.C || !smartRefreshLayout.T;
    }

    @Override
    public void O() {
        // super.O() already calls loadData, so the call below runs it again.
        super.O();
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
