// Stand-in for NiceSpinner, which no registry here serves: only the members the app calls.
package org.angmarch.views;

import android.text.Spannable;

/**
 * Turns a spinner item into the text shown for it.
 */
public interface SpinnerTextFormatter<T> {
    Spannable format(T item);
}
