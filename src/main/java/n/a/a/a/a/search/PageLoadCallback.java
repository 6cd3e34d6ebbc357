/*
 * Load callback that SearchPager calls with a state, the query text and a page of results. States
 * 1, 2 and 3 replace the items of the adapter returned by createAdapter and show the fragment if
 * it is hidden. State 4 appends items. Other states change nothing. Each result passes through
 * toItems and is wrapped as a SearchResultItem with the query, using "" when the query is null.
 */
package n.a.a.a.a.search;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.ClientParam;
import app.leader.search.adapter.MultiTypeAdapter;
import net.privilia.zhpg.entity.SearchResultItem;

public final class PageLoadCallback extends Lambda implements Function3 {
    public PageLoadCallback(PagerFactory pagerFactory) {
        super(3);
        this.holder = pagerFactory;
    }

    public final PagerFactory holder;

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        int state = ((Number) obj).intValue();
        String str = (String) obj2;
        List list = (List) obj3;
        // A null or empty list clears the items. For example, state 2 with three results sets
        // three wrapped items.
        if (state == 1 || state == 2 || state == 3) {
            MultiTypeAdapter createAdapter = this.holder.outer.createAdapter();
            List arrayList;
            if (list == null || list.isEmpty()) {
                arrayList = Collections.emptyList();
            } else {
                Iterable items = this.holder.outer.toItems(list);
                // The initial capacity is the size of items when it is a Collection, and 10
                // otherwise.
                ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (ClientParam next : (Iterable<ClientParam>) items) {
                    arrayList2.add(new SearchResultItem(next, str != null ? str : ""));
                }
                arrayList = arrayList2;
            }
            createAdapter.setItems(arrayList);
            Fragment fragment = this.holder.outer;
            FragmentManager manager = fragment.getFragmentManager();
            // Skipped when the fragment has no manager or is already shown.
            if (manager != null && fragment.isHidden()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.show(fragment);
                transaction.addToBackStack(null);
                // The show still commits after the host's state has been saved, but it can then be
                // lost on restore.
                transaction.commitAllowingStateLoss();
            }
        } else if (state == 4 && !(list == null || list.isEmpty())) {
            MultiTypeAdapter createAdapter2 = this.holder.outer.createAdapter();
            Iterable items2 = this.holder.outer.toItems(list);
            ArrayList arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items2, 10));
            for (ClientParam next2 : (Iterable<ClientParam>) items2) {
                arrayList3.add(new SearchResultItem(next2, str != null ? str : ""));
            }
            createAdapter2.addItems(arrayList3);
        }
        return Unit.INSTANCE;
    }
}
