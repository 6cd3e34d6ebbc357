package app.ui.pages;

import app.chart.text.TextLabel;
import com.bin.david.form.data.format.IFormat;

/**
 * Key mapper
 */
public final class LabelKeyMapper<T> implements IFormat {

    public static final LabelKeyMapper INSTANCE = new LabelKeyMapper();

    @Override
    public String format(Object o) {
        TextLabel textLabel = (TextLabel) o;
        String key;
        // A null label or null text gives an empty key, never null.
        return (textLabel != null && (key = textLabel.text) != null) ? key : "";
    }
}
