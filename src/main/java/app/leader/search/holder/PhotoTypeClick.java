/*
 * Handles a tap on a house photo type row. It stores the row position in the shared selection
 * State, then passes the position and item to the holder's ItemSelectedListener.
 */
package app.leader.search.holder;

import android.view.View;

import net.privilia.zhpg.entity.State;
import net.privilia.zhpg.entity.typg.HousePhotoTypeItem;

public final class PhotoTypeClick implements View.OnClickListener {
    public final HousePhotoTypeHolder holder;
    public final State state;
    public final int position;
    public final HousePhotoTypeItem item;

    public PhotoTypeClick(HousePhotoTypeHolder housePhotoTypeHolder, State state, int i, HousePhotoTypeItem housePhotoTypeItem) {
        this.holder = housePhotoTypeHolder;
        this.state = state;
        this.position = i;
        this.item = housePhotoTypeItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // State is used as a raw type here, so setValue takes the boxed position without a generic
        // type check, before the listener runs.
        this.state.setValue(this.position);
        this.holder.listener.onItemSelected(this.position, this.item);
    }
}
