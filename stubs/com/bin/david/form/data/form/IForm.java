// Stand-in for SmartTable, which no registry here serves: only the members the app calls.
package com.bin.david.form.data.form;

import android.graphics.Paint;

/**
 * A cell of a form table: how many span units it covers across and down, and how its text is
 * aligned.
 */
public interface IForm {
    int getSpanWidthSize();

    int getSpanHeightSize();

    Paint.Align getAlign();
}
