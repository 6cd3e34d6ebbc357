/*
 * Handles a tap on a house photo tile. It reports the holder's current adapter position, its item
 * view and the bound photo to the holder's ItemClickListener.
 */
package app.leader.search.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.entity.typg.HousePhoto;

public final class HousePhotoClick implements View.OnClickListener {
    public final HousePhotoHolder holder;
    public final HousePhoto photo;

    public HousePhotoClick(HousePhotoHolder housePhotoHolder, HousePhoto housePhoto) {
        this.holder = housePhotoHolder;
        this.photo = housePhoto;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HousePhotoHolder housePhotoHolder = this.holder;
        BaseHolder.ItemClickListener<HousePhoto> itemClickListener = housePhotoHolder.listener;
        // The position is read at click time rather than captured at bind, so it reflects moves
        // since binding. It is RecyclerView.NO_POSITION (-1) when the holder is no longer tied to
        // an adapter item.
        int adapterPosition = housePhotoHolder.getAdapterPosition();
        View itemView = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        itemClickListener.onItemClick(adapterPosition, itemView, this.photo);
    }
}
