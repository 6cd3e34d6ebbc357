package app.ui.pages;

import app.chart.text.TextLabel;

/**
 * Key map
 */
public final class UrlKeyMapper<T> implements h0.b.a.a.c.g.a {

    public static final UrlKeyMapper INSTANCE = new UrlKeyMapper();

    @Override
    public String a(Object o) {
        TextLabel textLabel = (TextLabel) o;
        String key;
        // A null label or null text gives an empty key, never null.
        return (textLabel != null && (key = textLabel.text) != null) ? key : "";
    }
}
