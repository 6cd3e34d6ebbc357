/*
 * Shows a mixed list of ClientParam items in a RecyclerView, where the runtime class of each item
 * chooses the holder that draws it. registerHolder stores a holder creator under a KClass and
 * records that class under its hash code. getItemViewType returns the same hash code for each
 * item's class, and onCreateViewHolder turns it back into the class and then into the creator.
 * Every item class must be registered before its items are shown; an item of an unregistered class
 * makes onCreateViewHolder throw NoHolderException. setItems, addItem and addItems are the methods
 * that change the list, and each one sends its own change notification.
 */
package app.leader.search.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

import app.leader.search.holder.BaseHolder;
import app.model.ClientParam;

//分类模式
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Holder factories keyed by the exact Kotlin class of the item they draw; each factory
     * receives the parent ViewGroup.
     */
    public final androidx.collection.ArrayMap<KClass<?>, Function1<ViewGroup, BaseHolder<? extends ClientParam>>> holderCreators = new androidx.collection.ArrayMap<>();
    public final ArrayList<ClientParam> items = new ArrayList<>();
    /**
     * Maps a view type, which is a KClass hash code, back to the class so onCreateViewHolder can
     * find the factory.
     */
    public final SparseArray<KClass<?>> viewTypes = new SparseArray<>();

    public MultiTypeAdapter() {
    }

    @Override
    public BaseHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Two lookups: view type to KClass, then KClass to creator. An unregistered class gives
        // null at the first step, so the creator is null too.
        Function1 creator = holderCreators.get(this.viewTypes.get(viewType));
        BaseHolder<ClientParam> holder = creator != null ? (BaseHolder) creator.invoke(parent) : null;
        if (holder != null) {
            return holder;
        }
        // NoHolderException is a checked Throwable, so sneakyThrow is used to throw it without a
        // throws clause; the outer throw is never reached.
        throw sneakyThrow(new NoHolderException());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseHolder holder = (BaseHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "mItems[position]");
        holder.bind(position, obj);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the hash of the item's exact runtime class, so a subclass of a registered class
        // gets a different type and has no holder.
        return Reflection.getOrCreateKotlinClass(this.items.get(position).getClass()).hashCode();
    }

    public final void registerHolder(KClass<?> clazz, Function1<? super ViewGroup, ? extends BaseHolder<? extends ClientParam>> holderCreator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clazz, "clazz");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holderCreator, "holderCreator");
        this.holderCreators.put(clazz, (Function1<ViewGroup, BaseHolder<? extends ClientParam>>) (Function1) holderCreator);
        // Stores the class under the same hash code that getItemViewType produces for items of
        // this class.
        this.viewTypes.put(clazz.hashCode(), clazz);
    }

    public final void setItems(List<? extends ClientParam> list) {
        // A null list just empties the adapter, and the full refresh below still runs.
        this.items.clear();
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void addItem(ClientParam item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // The old size is the index of the new item: with 3 items, the item lands at 3 and the
        // adapter announces range (3, 1).
        int n = this.items.size();
        this.items.add(item);
        notifyItemRangeInserted(n, 1);
    }

    public final void addItems(List<? extends ClientParam> list) {
        if (list != null) {
            int n = this.items.size();
            this.items.addAll(list);
            // Announces the whole appended block starting at the old end; a null list changes
            // nothing and sends no notification.
            int n2 = list.size();
            notifyItemRangeInserted(n, n2);
        }
    }

    // Throws a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged,
        // whatever its type.
        throw (T) thrown;
    }

    /**
     * Extends Throwable directly rather than Exception, which makes it a checked exception for the
     * compiler.
     */
    public static final class NoHolderException extends Throwable {
        public NoHolderException() {
        }
    }
}
