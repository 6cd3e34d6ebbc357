package app.ui.pages;

import app.chart.text.TextLabel;

/**
 * CodeKeyMapper
 */
public final class CodeKeyMapper<T> implements h0.b.a.a.c.g.a {

    public static final CodeKeyMapper INSTANCE = new CodeKeyMapper();

    @Override
    public String a(Object o) {
        TextLabel textLabel = (TextLabel) o;
        String key;
        // A null label or null text yields an empty key, not null.
        return (textLabel != null && (key = textLabel.text) != null) ? key : "";
    }
}
