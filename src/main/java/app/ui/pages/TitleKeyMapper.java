/*
 * Table cell formatter that gives a TextLabel's text, or an empty string when the label or its
 * text is null; other types fail the cast.
 */
package app.ui.pages;

import app.chart.text.TextLabel;
import com.bin.david.form.data.format.IFormat;

/**
 * Key mapper
 */
public final class TitleKeyMapper<T> implements IFormat {

    public static final TitleKeyMapper INSTANCE = new TitleKeyMapper();

    @Override
    public String format(Object o) {
        TextLabel textLabel = (TextLabel) o;
        String key;
        return (textLabel != null && (key = textLabel.text) != null) ? key : "";
    }
}
