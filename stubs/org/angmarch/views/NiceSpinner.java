// Stand-in for NiceSpinner, which no registry here serves: only the members the app calls.
package org.angmarch.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item through the selected-text formatter; a tap opens a drop-down list of
 * all items through the spinner-text formatter, and picking one selects it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class NiceSpinner extends TextView {
    private static final SpinnerTextFormatter PLAIN = new SpinnerTextFormatter() {
        @Override
        public SpannableString format(Object item) {
            return new SpannableString(String.valueOf(item));
        }
    };

    private List items = new ArrayList();
    private int selectedIndex;
    private SpinnerTextFormatter spinnerTextFormatter = PLAIN;
    private SpinnerTextFormatter selectedTextFormatter = PLAIN;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    /** Formats the items in the drop-down list. */
    public void setSpinnerTextFormatter(SpinnerTextFormatter formatter) {
        spinnerTextFormatter = formatter != null ? formatter : PLAIN;
    }

    /** Formats the selected item shown in the spinner. */
    public void setSelectedTextFormatter(SpinnerTextFormatter formatter) {
        selectedTextFormatter = formatter != null ? formatter : PLAIN;
        showSelected();
    }

    /** Sets the items and selects the first. */
    public <T> void attachDataSource(List<T> list) {
        items = list != null ? new ArrayList<>(list) : new ArrayList();
        selectedIndex = 0;
        showSelected();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            showSelected();
        }
    }

    private void showSelected() {
        setText(selectedIndex < items.size() ? selectedTextFormatter.format(items.get(selectedIndex)) : "");
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        List<CharSequence> rows = new ArrayList<>();
        // Every item is listed, the selected one included, unlike NiceSpinner, whose drop-down
        // leaves out the item that is already selected.
        for (Object item : items) {
            rows.add(spinnerTextFormatter.format(item));
        }
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popup.dismiss();
            }
        });
        popup.show();
    }
}
