package app.ui.pages;

import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public final class DefaultColorsProvider extends j0.p.b.j implements j0.p.a.a<ArrayList<Integer>> {

    public static final DefaultColorsProvider INSTANCE = new DefaultColorsProvider();

    public DefaultColorsProvider() {
        super(0);
    }

    @Override
    public ArrayList<Integer> c() {
        // Order matters: slices take colors by index, and holo blue is last.
        ArrayList<Integer> colors = new ArrayList<>();

        for (int color : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(color);
        }

        for (int color : ColorTemplate.JOYFUL_COLORS) {
            colors.add(color);
        }

        for (int color : ColorTemplate.COLORFUL_COLORS) {
            colors.add(color);
        }

        for (int color : ColorTemplate.LIBERTY_COLORS) {
            colors.add(color);
        }

        for (int color : ColorTemplate.PASTEL_COLORS) {
            colors.add(color);
        }

        colors.add(ColorTemplate.getHoloBlue());
        return colors;
    }
}
