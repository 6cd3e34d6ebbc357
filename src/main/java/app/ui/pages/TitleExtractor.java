/*
 * Table cell formatter that casts the value to TextLabel and returns its text. A null value or
 * null text gives an empty string, and a value of any other type throws ClassCastException.
 */
package app.ui.pages;

import app.chart.text.TextLabel;
import com.bin.david.form.data.format.IFormat;

public final class TitleExtractor<T> implements IFormat {

    public static final TitleExtractor INSTANCE = new TitleExtractor();

    @Override
    public final String format(Object obj) {
        String str;
        TextLabel value = (TextLabel) obj;
        return (value == null || (str = value.text) == null) ? "" : str;
    }
}
