/*
 * Table cell formatter that renders a TextLabel as its text, returning an empty string when the
 * label or its text is null.
 */
package app.ui.pages;

import app.chart.text.TextLabel;
import com.bin.david.form.data.format.IFormat;

public final class NameMapper2<T> implements IFormat {
    public static final NameMapper2 INSTANCE = new NameMapper2();

    public NameMapper2() {
    }

    @Override
    public String format(Object o) {
        // A value that is not a TextLabel throws ClassCastException here.
        TextLabel textLabel = (TextLabel) o;
        String text = textLabel != null ? textLabel.text : null;
        return text != null ? text : "";
    }
}
