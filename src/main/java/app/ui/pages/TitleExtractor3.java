package app.ui.pages;

import app.chart.text.TextLabel;

public final class TitleExtractor3<T> implements h0.b.a.a.c.g.a {
    public static final TitleExtractor3 INSTANCE;
    @Override
    public String a(Object value) {
        TextLabel cell = (TextLabel) value;
        if (cell != null) {
            String text = cell.text;
            if (text != null) {
                return text;
            }
        }

        // A null cell or null text yields "", so the method never returns null.
        return "";
    }

    static {
        INSTANCE = new TitleExtractor3<>();
    }
}
