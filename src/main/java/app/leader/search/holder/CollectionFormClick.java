/*
 * Handles a tap on a collection form name row. It first writes the row position into the shared
 * State, then tells the holder's listener which position and form name were chosen.
 */
package app.leader.search.holder;

import android.view.View;

import net.privilia.zhpg.entity.State;
import app.model.form.CollectionFormName;

public final class CollectionFormClick implements View.OnClickListener {
    public final CollectionFormName formName;
    public final CollectionFormHolder holder;
    public final State state;
    public final int position;

    public CollectionFormClick(CollectionFormHolder collectionFormHolder, State state, int i, CollectionFormName collectionFormName) {
        this.holder = collectionFormHolder;
        this.state = state;
        this.position = i;
        this.formName = collectionFormName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The state is updated before the callback so the listener already sees the new selection.
        // The mark moves only when rows are rebound, since bind compares this value with each
        // row's position.
        this.state.setValue(this.position);
        this.holder.listener.onItemSelected(this.position, this.formName);
    }
}
