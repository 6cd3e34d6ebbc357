package app.image.subsampling.model;

import android.graphics.Rect;

/**
 * How the image is shown now: imageWidth is its shown width in view pixels; widthFactor and
 * heightFactor are its width and height as parts of its width (1 and height / width); visibleArea is
 * the part in view, in the same pixels; provider gives the tile addresses.
 */
public class TileMetrics {
    public double imageWidth;
    public double widthFactor = 1;
    public double heightFactor = 1;
    public final Rect visibleArea = new Rect();
    public TileProvider provider;
}
