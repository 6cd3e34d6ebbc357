/*
 * Formats a table cell from a TextLabel. It gives back the label's text, falling back to an empty
 * string when either the value or its text is null.
 */
package app.ui.pages;

import app.chart.text.TextLabel;
import com.bin.david.form.data.format.IFormat;

public final class TitleExtractor3<T> implements IFormat {
    public static final TitleExtractor3 INSTANCE;
    @Override
    public String format(Object value) {
        TextLabel cell = (TextLabel) value;
        if (cell != null) {
            String text = cell.text;
            if (text != null) {
                return text;
            }
        }

        return "";
    }

    static {
        INSTANCE = new TitleExtractor3<>();
    }
}
