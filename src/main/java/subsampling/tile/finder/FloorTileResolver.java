/*
 * Chooses a tile setting by scanning the list backwards against a scale.
 */
package subsampling.tile.finder;

import app.image.subsampling.model.TileList;
import app.image.subsampling.model.TileSetting;

public class FloorTileResolver implements TileResolver {

    @Override
    public TileSetting resolve(double scale, TileList tiles) {
        if (tiles.size() == 0) {
            return null;
        }

        if (tiles.size() == 1) {
            return tiles.get(0);
        }

        TileSetting result = null;
        int start = tiles.size() - 1;

        for (int i = start; i >= 0; i--) {
            result = tiles.get(i);

            // The first entry below scale yields the entry after it: sizes 1, 2, 4, 8 give 4 for
            // scale 3, 8 for scale 10 and 1 for scale 0.5.
            if (result.sampleSize < scale) {
                if (i < start) {
                    result = tiles.get(i + 1);
                }

                break;
            }
        }

        return result;
    }
}
