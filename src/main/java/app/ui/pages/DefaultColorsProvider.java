/*
 * Zero-argument Kotlin function that builds the pie colour palette. LandUsageChartFragment creates
 * it lazily from the shared INSTANCE. It joins the chart library's VORDIPLOM, JOYFUL, COLORFUL,
 * LIBERTY and PASTEL templates in that order and ends with holo blue.
 */
package app.ui.pages;

import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultColorsProvider extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {

    public static final DefaultColorsProvider INSTANCE = new DefaultColorsProvider();

    public DefaultColorsProvider() {
        super(0);
    }

    @Override
    public ArrayList<Integer> invoke() {
        // A new list is built on each call. The order matters because the data set gives out
        // colours by slice position, so the first slice always gets the first VORDIPLOM colour.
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
