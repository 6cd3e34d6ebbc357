/*
 * Shows a dialog that lists field codes under group headers, with a search bar that narrows the
 * list. setupContent reads the title, data and query hint from the arguments and builds the search
 * bar and list. It then calls setResults, which creates a FieldCodeAdapter and gives the search
 * bar an OnQueryChangeListener, so a submitted query reaches filterItems. The adapter keeps the
 * non-empty groups once and rebuilds a flat list of header items (type 1) and code items (type 2)
 * for each new query. A selected code is passed to the parent fragment if it implements
 * OnFieldCodeSelectedListener, and the dialog then closes.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import n.a.a.widget.SearchBarController;
import app.leader.search.holder.BaseHolder;

import net.privilia.zhpg.entity.FieldCodeGroup;

public final class SearchFieldCodeFragment extends BaseDialog {
    public final int layoutId = net.privilia.zhpg.df.R.layout.dialog_searchable_field_code_list;
    /**
     * Set in setupContent before setResults runs; setResults reads it to attach the query
     * listener, so while it is null a search filters nothing.
     */
    public SearchBarController searchBar;

    /**
     * Maps view ids to looked-up views; created on first use in findViewCached and emptied when
     * the view is destroyed or clearViewCache is called.
     */
    public HashMap viewCache;

    /**
     * Each call builds a new adapter, replacing the list's adapter and the search bar's listener,
     * so later searches act only on the latest groups.
     */
    public final void setResults(ArrayList<FieldCodeGroup> groups) {
        View contentFrame = this.getContentFrame();
        // If getContentFrame() returns null, nothing is built and the previous adapter stays in
        // place.
        if(contentFrame != null) {
            FieldCodeAdapter adapter = new FieldCodeAdapter(groups, new OnFieldCodeSelectedListener() {
                @Override
                public void onFieldCodeSelected(String fieldCode) {
                    Fragment parent = SearchFieldCodeFragment.this.getParentFragment();
                    // A parent that does not implement the interface is treated as absent, so the
                    // selection is dropped but the dialog still closes.
                    if(!(parent instanceof OnFieldCodeSelectedListener)) {
                        parent = null;
                    }

                    OnFieldCodeSelectedListener parentListener = (OnFieldCodeSelectedListener)parent;
                    if(parentListener != null) {
                        parentListener.onFieldCodeSelected(fieldCode);
                    }

                    // Runs after every selection, whether or not a parent received it.
                    SearchFieldCodeFragment.this.dismiss();
                }
            });
            SearchBarController controller = this.searchBar;
            if(controller != null) {
                // From here on, a submitted query in the search bar filters this adapter.
                controller.listener = new OnQueryChangeListener(adapter);
            }
            RecyclerView results = (RecyclerView)contentFrame.findViewById(net.privilia.zhpg.df.R.id.results);
            results.setAdapter(adapter);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findViewCached(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        View root;
        if(view == null) {
            root = this.getView();
            if(root == null) {
                return null;
            }

            // A null result is stored too, but get() returning null makes the next call look it up
            // again.
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void setupContent(View view, Bundle savedInstanceState) {
        Context context = view.getContext();
        RelativeLayout searchBarLayout = (RelativeLayout)view.findViewById(net.privilia.zhpg.df.R.id.search_bar_layout);
        SearchBarStyle style = new SearchBarStyle(view, searchBarLayout);
        // Must be set before setResults below, which reads this field to attach the query
        // listener.
        this.searchBar = style;
        String title = this.requireArguments().getString("KEY_TITLE");
        if(title != null) {
            TextView head = (TextView)view.findViewById(net.privilia.zhpg.df.R.id.head);
            head.setText(title);
        }

        ImageView close = (ImageView)view.findViewById(net.privilia.zhpg.df.R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SearchFieldCodeFragment.this.dismiss();
            }
        });
        RecyclerView results = (RecyclerView)view.findViewById(net.privilia.zhpg.df.R.id.results);
        // Vertical, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        results.setLayoutManager(layoutManager);
        // The list is passed on as FieldCodeGroup elements; without KEY_DATA the list has no
        // adapter.
        ArrayList data = this.requireArguments().getParcelableArrayList("KEY_DATA");
        if(data != null) {
            this.setResults(data);
        }

        String queryHint = this.requireArguments().getString("KEY_QUERY_HINT");
        if(queryHint != null) {
            style.setHintText(queryHint);
        }

        // Closing the search view clears its query through the same style object.
        style.setOnCloseListener(new OnSearchCloseListener(style));
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public int getLayoutResource() {
        return this.layoutId;
    }

    /**
     * Holds every non-empty group once in groups and the visible flat list in items; items is
     * rebuilt by filterItems and indexed directly by position.
     */
    public static final class FieldCodeAdapter extends RecyclerView.Adapter {
        public final ArrayList<Group> groups;
        public final ArrayList<FieldCodeItem> items;
        /**
         * Starts as null; the constructor's forced filterItems call keeps it null and shows every
         * group.
         */
        public String currentQuery;
        public final OnFieldCodeSelectedListener listener;

        @Override
        public int getItemViewType(int position) {
            FieldCodeItem item = this.items.get(position);
            // Header items carry type 1 and code items type 2, so this value selects the holder in
            // onCreateViewHolder.
            return item.type;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Both holder types from onCreateViewHolder extend BaseItemHolder, so the cast holds
            // for every row.
            BaseItemHolder itemHolder = (BaseItemHolder)holder;
            itemHolder.bind(position, this.items.get(position).text);
        }

        // type 2 is a field code, any other type a group header
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            switch(viewType) {
                case 2:
                    holder = new ClickableItemHolder(parent, this.listener);
                    break;
                default:
                    holder = new TitleHolder(parent);
            }

            return holder;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Skips work when query equals currentQuery unless force is true. null and an empty string
         * both show everything, yet differ for Objects.equals, so switching between them still
         * rebuilds. Example: groups A [alpha, beta] and B [gamma] with query "ALP" give items
         * [header A, alpha], because B has no match.
         */
        public final void filterItems(String query, boolean force) {
            if(force || !Objects.equals(this.currentQuery, query)) {
                // The query is stored before rebuilding, so a repeat of the same query is skipped
                // next time.
                this.currentQuery = query;
                this.items.clear();
                if(query == null || query.length() == 0) {
                    for(Group group : this.groups) {
                        this.items.add(new FieldCodeItem(1, group.name));
                        this.items.addAll(group.fieldCodes);
                    }
                } else {
                    // only groups with items matching the query are shown
                    for(Group group : this.groups) {
                        List<FieldCodeItem> fieldCodes = group.fieldCodes;
                        // Observable.fromIterable rejects a null source; this check throws first
                        // with its own message.
                        if(fieldCodes == null) {
                            throw new NullPointerException("source is null");
                        }

                        io.reactivex.Observable source = io.reactivex.Observable.fromIterable(fieldCodes);
                        io.reactivex.Observable filtered = source.filter(new ContentFilter(query));
                        // The 16 is only a capacity hint; fromIterable emits on the calling
                        // thread, so blockingGet returns the matches straight away in their
                        // original order.
                        Collection matches = (List)filtered.toList(16).blockingGet();
                        if(matches != null && !matches.isEmpty()) {
                            this.items.add(new FieldCodeItem(1, group.name));
                            this.items.addAll(matches);
                        }
                    }
                }

                // A full refresh, because rows can be added, removed or reordered in one pass.
                this.notifyDataSetChanged();
            }
        }

        /**
         * Groups whose code list is null or empty are dropped, so a header never appears without
         * codes beneath it.
         */
        public FieldCodeAdapter(List<FieldCodeGroup> groups, OnFieldCodeSelectedListener mListener) {
            super();
            this.listener = mListener;
            this.groups = new ArrayList<>();
            this.items = new ArrayList<>();
            Iterator<FieldCodeGroup> iterator = groups.iterator();

            while(iterator.hasNext()) {
                FieldCodeGroup group = iterator.next();
                Collection fieldCodes = group.getFieldCodes();
                boolean empty = fieldCodes == null || fieldCodes.isEmpty();
                if(!empty) {
                    String name = group.getName();
                    if(fieldCodes == null) {
                        throw new NullPointerException("source is null");
                    }

                    // turns every field code of the group into a clickable item
                    io.reactivex.Observable source = io.reactivex.Observable.fromIterable(fieldCodes);
                    // ToItemMapper turns each FieldCode into a type 2 item holding its content.
                    io.reactivex.Observable mapped = source.map(ToItemMapper.INSTANCE);
                    Object result = mapped.toList(16).blockingGet();
                    List list = (List)result;
                    this.groups.add(new Group(name, list));
                }
            }

            // force is needed because currentQuery is still null and an unforced call with null
            // would return without filling items.
            this.filterItems(this.currentQuery, true);
        }
    }

    /**
     * A list row: type 1 for a group header, type 2 for a selectable code, with the text shown in
     * the row; equality and hashing use both fields.
     */
    public static final class FieldCodeItem {
        public final String text;
        public final int type;

        @Override
        public boolean equals(Object other) {
            return this == other?true:(other instanceof FieldCodeItem?(this.type == ((FieldCodeItem)other).type && Objects.equals(this.text, ((FieldCodeItem)other).text)?true:false):false);
        }

        @Override
        public int hashCode() {
            // Hash is type times 31 plus the text's hash, or plus 0 for null text; type 2 with
            // null text gives 62.
            int result = Integer.valueOf(this.type).hashCode() * 31;
            String text = this.text;
            int textHash;
            if(text != null) {
                textHash = text.hashCode();
            } else {
                textHash = 0;
            }

            return result + textHash;
        }

        @Override
        public String toString() {
            return (new StringBuilder("Item(type=")).append(this.type).append(", text=").append(this.text).append(")").toString();
        }

        public FieldCodeItem(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    /**
     * A group name with its mapped code items; filterItems reads both to rebuild the visible rows.
     */
    public static final class Group {
        public final List<FieldCodeItem> fieldCodes;
        public final String name;

        @Override
        public boolean equals(Object other) {
            return this == other?true:(other instanceof Group?(Objects.equals(this.name, ((Group)other).name) && Objects.equals(this.fieldCodes, ((Group)other).fieldCodes)?true:false):false);
        }

        @Override
        public int hashCode() {
            // Hash is the name's hash times 31 plus the list's hash, with 0 for either one that is
            // null.
            int fieldCodesHash = 0;
            String name = this.name;
            int result;
            if(name != null) {
                result = name.hashCode();
            } else {
                result = 0;
            }

            result *= 31;
            List<FieldCodeItem> fieldCodes = this.fieldCodes;
            if(fieldCodes != null) {
                fieldCodesHash = fieldCodes.hashCode();
            }

            return result + fieldCodesHash;
        }

        @Override
        public String toString() {
            return (new StringBuilder("Group(name=")).append(this.name).append(", fieldCodes=").append(this.fieldCodes).append(")").toString();
        }

        public Group(String name, List<FieldCodeItem> fieldCodes) {
            this.name = name;
            this.fieldCodes = fieldCodes;
        }
    }

    public static final class ClickableItemHolder extends BaseItemHolder {
        public final OnFieldCodeSelectedListener listener;

        @Override
        public void bind(int position, String data) {
            View itemView = this.itemView;
            TextView textView = (TextView)itemView.findViewById(net.privilia.zhpg.df.R.id.text);
            textView.setText(data);
            this.itemView.setOnClickListener(new FieldCodeClickListener(this, data));
        }

        public ClickableItemHolder(ViewGroup container, OnFieldCodeSelectedListener mListener) {
            super(container, net.privilia.zhpg.df.R.layout.item_field_code);
            this.listener = mListener;
        }
    }

    /**
     * Renders a group header with its own layout and sets no click listener, so headers cannot be
     * selected.
     */
    public static final class TitleHolder extends BaseItemHolder {
        @Override
        public void bind(int position, String data) {
            View itemView = this.itemView;
            TextView textView = (TextView)itemView.findViewById(net.privilia.zhpg.df.R.id.text);
            textView.setText(data);
        }

        public TitleHolder(ViewGroup container) {
            super(container, net.privilia.zhpg.df.R.layout.item_field_code_group);
        }
    }

    /**
     * Common base for both row holders, so onBindViewHolder can bind either one with a String.
     */
    public abstract static class BaseItemHolder extends BaseHolder<String> {
        public BaseItemHolder(ViewGroup container, int layoutRes) {
            super(container, layoutRes);
        }
    }

    /**
     * Implemented by the anonymous listener in setResults and, if the parent fragment chooses to,
     * by the parent to receive the selected code text.
     */
    public interface OnFieldCodeSelectedListener {
        void onFieldCodeSelected(String fieldCode);
    }
}
