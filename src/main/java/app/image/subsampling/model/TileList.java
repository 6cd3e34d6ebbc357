package app.image.subsampling.model;

import java.util.ArrayList;

/**
 * The tile levels of an image, in ascending sampleSize.
 */
public class TileList extends ArrayList<TileSetting> {
}
