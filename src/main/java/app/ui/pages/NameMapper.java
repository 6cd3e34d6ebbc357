/*
 * Formats a TextLabel cell as its text, giving an empty string when the label or its text is null.
 */
package app.ui.pages;

import app.chart.text.TextLabel;
import com.bin.david.form.data.format.IFormat;

public final class NameMapper<T> implements IFormat {

    public static final NameMapper INSTANCE = new NameMapper();

    @Override
    public String format(Object obj) {
        TextLabel textLabel = (TextLabel) obj;
        String str = textLabel != null ? textLabel.text : null;
        return str != null ? str : "";
    }
}
