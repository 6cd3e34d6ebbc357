package app.ui.pages;

import app.chart.text.TextLabel;

public final class NameKeyMapper<T> implements h0.b.a.a.c.g.a {

    public static final NameKeyMapper INSTANCE = new NameKeyMapper();

    @Override
    public String a(Object o) {
        TextLabel textLabel = (TextLabel) o;
        String key;
        // A null label or null text maps to an empty key, not null.
        return (textLabel != null && (key = textLabel.text) != null) ? key : "";
    }
}
