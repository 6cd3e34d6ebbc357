package subsampling.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import app.image.subsampling.OverlayContainer;
import app.image.subsampling.model.TileMetrics;
import app.image.subsampling.model.TileSetting;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A message makes the handler lay out the visible tile grid and start one load for it, telling the overlays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not in the build yet
public class TileHandlerTest {
    @Test
    public void visibleGridIsBuiltAndItsLoadStarted() {
        TileView view = new TileView(RuntimeEnvironment.getApplication());
        TileSetting level = new TileSetting();
        level.metrics = new TileMetrics();
        level.metrics.imageWidth = 1024; // level of 512 shown twice as large: tiles of 256 cover 512
        level.metrics.provider = (template, col, row) -> template + "/" + col + "_" + row;
        level.metrics.visibleArea.set(100, 600, 700, 1500);
        level.sampleSize = 512;
        level.tileWidth = 256;
        level.tileHeight = 256;
        level.urlTemplate = "tiles";
        view.tileSetting = level;
        OverlayContainer overlays = new OverlayContainer();
        int[] starts = {0};
        overlays.overlays.add(() -> starts[0]++);
        view.callback = new OverlayContainer.OverlayHolder(overlays);

        TileHandler handler = new TileHandler(view);
        handler.handleMessage(Message.obtain());

        assertEquals(Arrays.asList(
                new TileItem(0, 256, 256, 256, "tiles/0_1"),
                new TileItem(256, 256, 256, 256, "tiles/1_1")), view.tiles);
        assertTrue(view.loading);
        assertEquals(1, starts[0]);

        Object load = view.loadTask;
        handler.handleMessage(Message.obtain()); // same grid: no new load
        assertSame(load, view.loadTask);
        assertEquals(1, starts[0]);
    }
}
