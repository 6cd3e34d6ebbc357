package app.ui.pages;

import app.chart.text.TextLabel;

public final class SubtitleExtractor<T> implements h0.b.a.a.c.g.a {

    public static final SubtitleExtractor INSTANCE = new SubtitleExtractor();

    @Override
    public final String a(Object obj) {
        String str;
        TextLabel value = (TextLabel) obj;
        return (value == null || (str = value.text) == null) ? "" : str;
    }
}
