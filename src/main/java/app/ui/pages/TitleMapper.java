package app.ui.pages;

import app.chart.text.TextLabel;

public final class TitleMapper<T> implements h0.b.a.a.c.g.a {

    public static final TitleMapper INSTANCE = new TitleMapper();

    @Override
    public String a(Object obj) {
        // Never returns null: a null label or a null text yields an empty string.
        TextLabel textLabel = (TextLabel) obj;
        String str = textLabel != null ? textLabel.text : null;
        return str != null ? str : "";
    }
}
