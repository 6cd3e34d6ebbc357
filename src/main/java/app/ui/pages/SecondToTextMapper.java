/*
 * Table cell formatter that shows a TextLabel's text. It returns an empty string when the label or
 * its text is null, so no cell shows "null". It has no state, so one shared instance is enough.
 */
package app.ui.pages;

import app.chart.text.TextLabel;
import com.bin.david.form.data.format.IFormat;

public final class SecondToTextMapper<T> implements IFormat {
    public static final SecondToTextMapper INSTANCE = new SecondToTextMapper<>();

    @Override
    public String format(Object obj) {
        TextLabel textLabel = (TextLabel) obj;
        if (textLabel != null) {
            String str = textLabel.text;
            if (str != null) {
                return str;
            }
        }
        return "";
    }
}
