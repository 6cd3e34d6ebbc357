/*
 * Chooses the tile setting whose sample size lies closest to the scale, or null for an empty list.
 */
package subsampling.tile.finder;

import app.image.subsampling.model.TileList;
import app.image.subsampling.model.TileSetting;

public class NearestTileResolver implements TileResolver {

    @Override
    public TileSetting resolve(double scale, TileList tiles) {
        if (tiles.size() == 0) {
            return null;
        }

        TileSetting result = null;
        double scaleDiff = 0;

        for (TileSetting setting : tiles) {
            if (result == null) {
                scaleDiff = Math.abs(scale - setting.sampleSize);
                result = setting;
            } else {
                double diff = Math.abs(scale - setting.sampleSize);
                // The strict comparison keeps the earlier entry on a tie: sizes 2 and 4 with scale
                // 3 give 2.
                if (diff < scaleDiff) {
                    scaleDiff = diff;
                    result = setting;
                }
            }
        }

        return result;
    }
}
