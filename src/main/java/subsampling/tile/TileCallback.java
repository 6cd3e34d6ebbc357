/*
 * Empty marker type for a tile view's callback object.
 */
package subsampling.tile;

public interface TileCallback {
}
