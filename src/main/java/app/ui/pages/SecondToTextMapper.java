package app.ui.pages;

import app.chart.text.TextLabel;

/**
 * Returns the label's text, or "" when the label or its text is null.
 */
public final class SecondToTextMapper<T> implements h0.b.a.a.c.g.a {
    public static final SecondToTextMapper INSTANCE = new SecondToTextMapper<>();

    @Override
    public String a(Object obj) {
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
