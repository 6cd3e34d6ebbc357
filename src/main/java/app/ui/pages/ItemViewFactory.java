/*
 * A function that MultiTypeAdapter invokes with a parent ViewGroup; each call creates a new
 * FileSearchResultHolder.
 */
package app.ui.pages;

import android.view.ViewGroup;

import app.model.ClientParam;
import n.a.a.widget.FileActionListener;
import app.leader.search.holder.BaseHolder;
import app.leader.search.holder.FileSearchResultHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one FileSearchResultHolder per parent view, using the accent colour and the owner's activity
 * as listener.
 */
public final class ItemViewFactory extends Lambda<BaseHolder<? extends ClientParam>> implements Function1<ViewGroup, BaseHolder<? extends ClientParam>> {
    public final int color;
    public final FileSearchFragment owner;

    public ItemViewFactory(int color, FileSearchFragment fileSearchFragment) {
        super(1);
        this.color = color;
        this.owner = fileSearchFragment;
    }

    @Override
    public BaseHolder<? extends ClientParam> invoke(ViewGroup viewGroup) {
        // The activity is fetched on each call rather than stored. If it is null or does not
        // implement FileActionListener, the holder gets a null listener.
        Object activity = this.owner.getActivity();
        return new FileSearchResultHolder(viewGroup, this.color, (((FileActionListener) (activity instanceof FileActionListener ? activity : null))));
    }
}
