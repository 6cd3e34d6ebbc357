package subsampling.tile;

import java.util.Objects;

/**
 * One tile of a level: its place and size in the level's pixels and its address. Equal tiles make
 * equal grids, so an unchanged grid starts no new load.
 */
public class TileItem {
    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final String url;

    public TileItem(int left, int top, int width, int height, String url) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TileItem))
            return false;
        TileItem item = (TileItem) o;
        return left == item.left && top == item.top && width == item.width && height == item.height
                && Objects.equals(url, item.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, top, width, height, url);
    }
}
