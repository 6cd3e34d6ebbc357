package app.ui.pages;

import app.chart.text.TextLabel;

/**
 * Returns the label text, or "" for a null label or null text.
 */
public final class TitleExtractor<T> implements h0.b.a.a.c.g.a {

    public static final TitleExtractor INSTANCE = new TitleExtractor();

    @Override
    public final String a(Object obj) {
        String str;
        TextLabel value = (TextLabel) obj;
        return (value == null || (str = value.text) == null) ? "" : str;
    }
}
