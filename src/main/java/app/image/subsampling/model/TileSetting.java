package app.image.subsampling.model;

import android.graphics.Rect;

/**
 * One tile level of an image: sampleSize is the level's width in its own pixels, cut into tiles of
 * tileWidth by tileHeight; urlTemplate is handed to the provider for each tile. visibleRect is the
 * visible area clamped to the image, worked out for each new grid.
 */
public class TileSetting {
    public TileMetrics metrics;
    public int sampleSize;
    public int tileWidth;
    public int tileHeight;
    public final Rect visibleRect = new Rect();
    public String urlTemplate;
}
