/*
 * Formats a table cell from a TextLabel. It returns the label's text, or an empty string when
 * either the cell value or its text is null.
 */
package app.ui.pages;

import app.chart.text.TextLabel;
import com.bin.david.form.data.format.IFormat;

public final class TitleExtractor2<T> implements IFormat {
    public static final TitleExtractor2 INSTANCE;
    @Override
    public String format(Object value) {
        TextLabel label = (TextLabel) value;
        if (label != null) {
            String text = label.text;
            if (text != null) {
                return text;
            }
        }

        return "";
    }

    static {
        INSTANCE = new TitleExtractor2<>();
    }
}
