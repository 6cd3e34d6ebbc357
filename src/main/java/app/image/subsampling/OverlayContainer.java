package app.image.subsampling;

import java.util.ArrayList;
import java.util.List;

import subsampling.tile.TileCallback;

/**
 * The overlays drawn over a tiled image; each hears when a new tile load starts.
 */
public class OverlayContainer {
    public final List<TileOverlay> overlays = new ArrayList<>();

    public interface TileOverlay {
        void onLoadStart();
    }

    /**
     * The callback a TileView is given when overlays follow its loads.
     */
    public static class OverlayHolder implements TileCallback {
        public final OverlayContainer container;

        public OverlayHolder(OverlayContainer container) {
            this.container = container;
        }
    }
}
