package app.ui.pages;

import app.chart.text.TextLabel;

/**
 * Key mapper
 */
public final class TitleKeyMapper<T> implements h0.b.a.a.c.g.a {

    public static final TitleKeyMapper INSTANCE = new TitleKeyMapper();

    @Override
    public String a(Object o) {
        TextLabel textLabel = (TextLabel) o;
        String key;
        // A null label or null text maps to an empty key instead of null.
        return (textLabel != null && (key = textLabel.text) != null) ? key : "";
    }
}
