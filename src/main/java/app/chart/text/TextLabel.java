/*
 * Holds a label's text, alignment and two sizes, fixed at construction, and reports them to the
 * form library through the IForm getters, where spacing serves as the span width and padding as
 * the span height.
 */
package app.chart.text;

import android.graphics.Paint;

public final class TextLabel implements com.bin.david.form.data.form.IForm {
    public final String text;
    public final Paint.Align align;
    public final int spacing;
    public final int padding;

    // Each set bit of mask replaces the matching argument with its default.
    public TextLabel(String value, Paint.Align align, int spacing, int padding, int mask) {
        // Bits 2, 4 and 8 cover align, spacing and padding; value is always kept, so mask 6, for
        // example, gives CENTER and spacing 1 but keeps the passed padding.
        if ((mask & 2) != 0) {
            align = Paint.Align.CENTER;
        }

        if ((mask & 4) != 0) {
            spacing = 1;
        }

        if ((mask & 8) != 0) {
            padding = 1;
        }

        this.text = value;
        this.align = align;
        this.spacing = spacing;
        this.padding = padding;
    }

    @Override
    public Paint.Align getAlign() {
        return this.align;
    }

    @Override
    public int getSpanHeightSize() {
        return this.padding;
    }

    @Override
    public int getSpanWidthSize() {
        return this.spacing;
    }

}
