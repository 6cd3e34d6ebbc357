/*
 * Click handler that passes its fixed string to the owning adapter's callback.onItemSelected.
 */
package app.dialog;

import android.view.View;

public final class StringClickListener implements View.OnClickListener {
        /**
         * Each item gets its own instance holding the string that is reported when it is tapped.
         */
        public StringClickListener(ListDialog.ItemAdapter owner, String tag) {
            this.owner = owner;
            this.tag = tag;
        }

        public final ListDialog.ItemAdapter owner;
        public final String tag;

        @Override
        public void onClick(View v) {
            owner.callback.onItemSelected(tag);
        }
    }
