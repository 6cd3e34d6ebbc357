// Stand-in for SmartTable, which no registry here serves: only the members the app calls.
package com.bin.david.form.data.format;

/**
 * Turns a cell into the text the table shows.
 */
public interface IFormat<T> {
    String format(T t);
}
