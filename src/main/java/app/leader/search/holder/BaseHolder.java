/*
 * Common base for the RecyclerView holders here. The constructor inflates the given layout into a
 * fresh item view, and each subclass fills that view in bind. Two listener interfaces let
 * subclasses report taps.
 */
package app.leader.search.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    public abstract void bind(int position, T data);

    public BaseHolder(ViewGroup viewGroup, int layoutId) {
        // Passing false for attachToRoot leaves adding the view to RecyclerView, while the parent
        // still supplies layout parameters.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
        Intrinsics.checkNotNullParameter(viewGroup, "container");
    }

    /**
     * Variant for receivers that also need the tapped view, as HousePhotoHolder provides.
     */
    public interface ItemClickListener<T> {
        void onItemClick(int position, View view, T data);
    }

    public interface ItemSelectedListener<T> {
        void onItemSelected(int position, T data);
    }
}
