/*
 * Table column title formatter that returns a TextLabel's text, or an empty string when the label
 * or its text is null.
 */
package app.ui.pages;

import app.chart.text.TextLabel;
import com.bin.david.form.data.format.IFormat;

public final class TitleMapper2<T> implements IFormat {
    public static final TitleMapper2 INSTANCE = new TitleMapper2();

    public TitleMapper2() {
    }

    @Override
    public String format(Object o) {
        // Any object that is not a TextLabel makes this cast throw.
        TextLabel textLabel = (TextLabel) o;
        String text = textLabel != null ? textLabel.text : null;
        return text != null ? text : "";
    }
}
