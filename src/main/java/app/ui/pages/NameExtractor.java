/*
 * Table cell formatter that shows a TextLabel's text, or an empty string when the item or its text
 * is null.
 */
package app.ui.pages;

import app.chart.text.TextLabel;

import com.bin.david.form.data.format.IFormat;

public final class NameExtractor<T> implements IFormat {
    public static final NameExtractor INSTANCE = new NameExtractor<>();

    @Override
    public String format(Object item) {
        TextLabel label = (TextLabel) item;
        if (label != null) {
            String text = label.text;
            if (text != null) {
                return text;
            }
        }

        return "";
    }
}
