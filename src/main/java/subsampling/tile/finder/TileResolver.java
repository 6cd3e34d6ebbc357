/*
 * Strategy that chooses one tile setting from a list for a scale.
 */
package subsampling.tile.finder;

import app.image.subsampling.model.TileList;
import app.image.subsampling.model.TileSetting;

public interface TileResolver {
    TileSetting resolve(double scale, TileList tiles);
}
