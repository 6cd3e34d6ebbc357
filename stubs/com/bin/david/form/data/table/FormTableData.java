// Stand-in for SmartTable, which no registry here serves: only the members the app calls.
package com.bin.david.form.data.table;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.form.IForm;
import com.bin.david.form.data.format.IFormat;

/**
 * Rows of form cells on a grid spanSize units wide. Row by row, each cell takes the next free
 * units of its row, as many across and down as it spans; units still covered by a cell from a row
 * above are skipped.
 */
public class FormTableData<T extends IForm> extends TableData<T> {
    private final SmartTable<T> table;
    private final int spanSize;
    private final T[][] data;
    private IFormat<? super T> format;

    protected FormTableData(SmartTable<T> table, String tableName, int spanSize, T[][] data) {
        super(tableName);
        this.table = table;
        this.spanSize = spanSize;
        this.data = data;
    }

    public static <T extends IForm> FormTableData<T> create(SmartTable<T> table, String tableName, int spanSize, T[][] data) {
        return new FormTableData<>(table, tableName, spanSize, data);
    }

    /** Sets how cells become text; the table redraws when it already shows this data. */
    public void setFormat(IFormat<? super T> format) {
        this.format = format;
        if (table != null && table.getTableData() == this) {
            table.notifyDataChanged();
        }
    }

    public IFormat<? super T> getFormat() {
        return format;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public T[][] getData() {
        return data;
    }

    /** The cell's text through the format, or its toString without one. */
    public String format(T cell) {
        String text = format != null ? format.format(cell) : cell != null ? cell.toString() : null;
        return text != null ? text : "";
    }
}
