/*
 * Sorts GeoEntity values in descending order, by floor for mode 0 and by height for mode 1; other
 * modes throw on the first comparison.
 */
package unnamed;

import java.util.Comparator;

import net.privilia.zhpg.entity.typg.GeoEntity;

public final class GeoEntityComparator<T> implements Comparator<T> {

    public final int mode;

    // Orders entities from highest to lowest
    @Override
    public final int compare(T from, T to) {

        {

            if (mode != 0) {

                if (mode != 1) {

                    throw null;

                } else {

                    // Arguments are swapped: for heights 3 and 5, comparing the first to the
                    // second gives a positive result, so the taller entity comes first.
                    return kotlin.comparisons.ComparisonsKt.compareValues(((GeoEntity) to).getHeight(), ((GeoEntity) from).getHeight());
                }

            } else {

                return kotlin.comparisons.ComparisonsKt.compareValues(((GeoEntity) to).getFloor(), ((GeoEntity) from).getFloor());
            }
        }
    }

    public GeoEntityComparator(int i) {
        this.mode = i;
    }
}
