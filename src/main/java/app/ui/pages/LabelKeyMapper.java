package app.ui.pages;

import app.chart.text.TextLabel;

/**
 * Key mapper
 */
public final class LabelKeyMapper<T> implements h0.b.a.a.c.g.a {

    public static final LabelKeyMapper INSTANCE = new LabelKeyMapper();

    @Override
    public String a(Object o) {
        TextLabel textLabel = (TextLabel) o;
        String key;
        // A null label or null text gives an empty key, never null.
        return (textLabel != null && (key = textLabel.text) != null) ? key : "";
    }
}
