package app.dialog;

import android.view.View;

/**
 * Click on a field-code row: hands the row's code to the holder's listener.
 */
public final class FieldCodeClickListener implements View.OnClickListener {
    public final SearchFieldCodeFragment.ClickableItemHolder holder;
    public final String fieldCode;

    public FieldCodeClickListener(SearchFieldCodeFragment.ClickableItemHolder holder, String fieldCode) {
        this.holder = holder;
        this.fieldCode = fieldCode;
    }

    @Override
    public void onClick(View view) {
        this.holder.listener.onFieldCodeSelected(this.fieldCode);
    }
}
