/*
 * Builds the (id, label) option lists behind the three filter spinners of OrderSearchFragment,
 * chosen by kind: 0 gives client types, 1 progress statuses and 2 work groups. Each list begins
 * with (-1, ""), the blank entry that searchOrders reads as no filter. A spinner's selected
 * position indexes straight into its list, so the order of entries is the order shown. The
 * fragment wraps each factory in a lazy value, so labels are read through getString once, on first
 * use, which needs the fragment attached to a context.
 */
package app.ui.pages;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.privilia.zhpg.df.R;
import kotlin.collections.CollectionsKt;

public final class OptionsFactory extends Lambda<List<? extends Pair<? extends Integer, ? extends String>>> implements Function0<List<? extends Pair<? extends Integer, ? extends String>>> {
  public final int kind;
  public final Object owner;

  @Override
  public final List<? extends Pair<? extends Integer, ? extends String>> invoke() {
    OrderSearchFragment fragment;
    switch (kind) {
      case 0:
        fragment = (OrderSearchFragment) owner;
        // Client types: position 1 selects id 0 and position 3 selects id 2.
        return (List) CollectionsKt.listOf(new Pair[]{
                new Pair<>(-1, ""),
                new Pair<>(0, fragment.getString(R.string.map_leader_search_condition_client_type_normal)),
                new Pair<>(1, fragment.getString(R.string.map_leader_search_condition_client_type_needy)),
                new Pair<>(2, fragment.getString(R.string.map_leader_search_condition_client_type_risk))
        });
      case 1:
        fragment = (OrderSearchFragment) owner;
        // Progress ids are not contiguous: position 6 selects id 7 and the last, position 12,
        // selects id 29. The id must therefore be read from the pair, not derived from the
        // position.
        return (List) CollectionsKt.listOf(new Pair[]{
                new Pair<>(-1, ""),
                new Pair<>(0, fragment.getString(R.string.order_todo_status_0)),
                new Pair<>(1, fragment.getString(R.string.order_todo_status_1)),
                new Pair<>(2, fragment.getString(R.string.order_todo_status_2)),
                new Pair<>(3, fragment.getString(R.string.order_todo_status_3)),
                new Pair<>(4, fragment.getString(R.string.order_todo_status_4)),
                new Pair<>(7, fragment.getString(R.string.order_todo_status_7)),
                new Pair<>(9, fragment.getString(R.string.order_todo_status_9)),
                new Pair<>(11, fragment.getString(R.string.order_todo_status_11)),
                new Pair<>(21, fragment.getString(R.string.order_todo_status_21)),
                new Pair<>(24, fragment.getString(R.string.order_todo_status_24)),
                new Pair<>(26, fragment.getString(R.string.order_todo_status_26)),
                new Pair<>(29, fragment.getString(R.string.order_todo_status_29))
        });
      case 2:
        fragment = (OrderSearchFragment) owner;
        // Work groups run from 1 to 10, so position n selects id n.
        return (List) CollectionsKt.listOf(new Pair[]{
                new Pair<>(-1, ""),
                new Pair<>(1, fragment.getString(R.string.map_leader_search_condition_work_group_1)),
                new Pair<>(2, fragment.getString(R.string.map_leader_search_condition_work_group_2)),
                new Pair<>(3, fragment.getString(R.string.map_leader_search_condition_work_group_3)),
                new Pair<>(4, fragment.getString(R.string.map_leader_search_condition_work_group_4)),
                new Pair<>(5, fragment.getString(R.string.map_leader_search_condition_work_group_5)),
                new Pair<>(6, fragment.getString(R.string.map_leader_search_condition_work_group_6)),
                new Pair<>(7, fragment.getString(R.string.map_leader_search_condition_work_group_7)),
                new Pair<>(8, fragment.getString(R.string.map_leader_search_condition_work_group_8)),
                new Pair<>(9, fragment.getString(R.string.map_leader_search_condition_work_group_9)),
                new Pair<>(10, fragment.getString(R.string.map_leader_search_condition_work_group_10))
        });
      default:
        throw null;
    }
  }

  public OptionsFactory(int kind, Object owner) {
    // Arity 0 matches the no-argument invoke of Function0.
    super(0);
    this.kind = kind;
    this.owner = owner;
  }
}
