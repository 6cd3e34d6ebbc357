package app.image.subsampling.model;

/**
 * Gives the address of the tile at a column and row of a level.
 */
public interface TileProvider {
    String provide(String urlTemplate, int col, int row);
}
