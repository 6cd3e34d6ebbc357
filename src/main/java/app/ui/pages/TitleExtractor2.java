package app.ui.pages;

import app.chart.text.TextLabel;

/**
 * Returns the label's text, or "" when the label or its text is null. It never returns null.
 */
public final class TitleExtractor2<T> implements h0.b.a.a.c.g.a {
    public static final TitleExtractor2 INSTANCE;
    @Override
    public String a(Object value) {
        TextLabel label = (TextLabel) value;
        if (label != null) {
            String text = label.text;
            if (text != null) {
                return text;
            }
        }

        return "";
    }

    static {
        INSTANCE = new TitleExtractor2<>();
    }
}
