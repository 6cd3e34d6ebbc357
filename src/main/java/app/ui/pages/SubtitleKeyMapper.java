package app.ui.pages;

import app.chart.text.TextLabel;

/**
 * Key mapper
 */
public final class SubtitleKeyMapper<T> implements h0.b.a.a.c.g.a {

    public static final SubtitleKeyMapper INSTANCE = new SubtitleKeyMapper();

    @Override
    public String a(Object o) {
        TextLabel textLabel = (TextLabel) o;
        String key;
        // A label without text gives an empty key, never null.
        return (textLabel != null && (key = textLabel.text) != null) ? key : "";
    }
}
