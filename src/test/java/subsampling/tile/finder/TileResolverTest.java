package subsampling.tile.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.image.subsampling.model.TileList;
import app.image.subsampling.model.TileSetting;
import org.junit.Test;

/** The level chosen for a scale: the floor resolver takes the smallest level at least as large, the nearest one the closest. */
public class TileResolverTest {
    @Test
    public void resolversPickTheLevelForTheScale() {
        TileList levels = new TileList();
        for (int size : new int[] {256, 512, 1024, 2048}) {
            TileSetting level = new TileSetting();
            level.sampleSize = size;
            levels.add(level);
        }

        assertEquals(1024, new FloorTileResolver().resolve(600, levels).sampleSize);
        assertEquals(2048, new FloorTileResolver().resolve(5000, levels).sampleSize);
        assertEquals(512, new NearestTileResolver().resolve(600, levels).sampleSize);
        assertNull(new NearestTileResolver().resolve(600, new TileList()));
    }
}
