/*
 * Table cell formatter that shows a TextLabel's text, or an empty string when the label or its
 * text is null; other types fail the cast.
 */
package app.ui.pages;

import app.chart.text.TextLabel;
import com.bin.david.form.data.format.IFormat;

/**
 * CodeKeyMapper
 */
public final class CodeKeyMapper<T> implements IFormat {

    public static final CodeKeyMapper INSTANCE = new CodeKeyMapper();

    @Override
    public String format(Object o) {
        TextLabel textLabel = (TextLabel) o;
        String key;
        return (textLabel != null && (key = textLabel.text) != null) ? key : "";
    }
}
