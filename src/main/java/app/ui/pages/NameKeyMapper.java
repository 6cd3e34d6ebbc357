/*
 * Table cell formatter returning a TextLabel's text, or an empty string when the label or its text
 * is null.
 */
package app.ui.pages;

import app.chart.text.TextLabel;
import com.bin.david.form.data.format.IFormat;

public final class NameKeyMapper<T> implements IFormat {

    public static final NameKeyMapper INSTANCE = new NameKeyMapper();

    @Override
    public String format(Object o) {
        TextLabel textLabel = (TextLabel) o;
        String key;
        return (textLabel != null && (key = textLabel.text) != null) ? key : "";
    }
}
