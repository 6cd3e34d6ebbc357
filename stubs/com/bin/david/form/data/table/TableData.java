// Stand-in for SmartTable, which no registry here serves: only the members the app calls.
package com.bin.david.form.data.table;

/**
 * What a SmartTable shows; its name is the table's title.
 */
public abstract class TableData<T> {
    private final String tableName;

    protected TableData(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }
}
