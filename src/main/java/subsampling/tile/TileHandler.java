/*
 * Rebuilds a tile view's grid of visible tiles when any message arrives, ignoring the message's
 * contents. It derives image and tile sizes from the view's tile setting, clamps the visible area
 * to the image and lists each overlapping tile. When that list differs from the view's tiles, it
 * cancels an unfinished load, starts a new TileLoadTask on the default executor and tells overlays
 * loading has begun.
 */
package subsampling.tile;

import android.os.Handler;
import android.os.Message;

import app.image.subsampling.OverlayContainer;
import app.image.subsampling.model.TileMetrics;
import app.image.subsampling.model.TileProvider;
import app.image.subsampling.model.TileSetting;
import app.image.task.BaseTask;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.Executor;

public class TileHandler extends Handler {
    public final WeakReference<TileView> ownerRef;

    public TileHandler(TileView imageView) {
        super();

        ownerRef = new WeakReference<>(imageView);
    }

    @Override
    public final void handleMessage(Message message) {
        TileView view = ownerRef.get();

        // The weakly held view may be gone, and recycled or released views get no new tiles.
        if (view == null || view.recycled || view.released) {
            // view is no longer available.
            return;
        }

        TileSetting setting = view.tileSetting;

        if (setting == null) {
            return;
        }

        TileMetrics metrics = setting.metrics;

        double factor = metrics.imageWidth / setting.sampleSize;
        int width = (int) (metrics.widthFactor * setting.sampleSize * factor);//图片实际宽度
        int height = (int) (metrics.heightFactor * setting.sampleSize * factor);//图片实际高度

        double newTileWidth = setting.tileWidth * factor;
        double newTileHeight = setting.tileHeight * factor;

        LinkedList<TileItem> newTiles = new LinkedList<>();

        // The visible area is copied into the setting's own rect and clamped to the derived image
        // size, so the row and column ranges stay within the image.
        setting.visibleRect.set(metrics.visibleArea);
        setting.visibleRect.top = Math.max(setting.visibleRect.top, 0);
        setting.visibleRect.left = Math.max(setting.visibleRect.left, 0);
        setting.visibleRect.right = Math.min(setting.visibleRect.right, width);
        setting.visibleRect.bottom = Math.min(setting.visibleRect.bottom, height);

        // Floor for the start and ceil for the exclusive end include partly visible tiles: a
        // visible height of 700 with scaled tiles of 256 gives rows 0 to 2.
        int startRow = (int) Math.floor(setting.visibleRect.top / newTileHeight);
        int endRow = (int) Math.ceil(setting.visibleRect.bottom / newTileHeight);
        int startCol = (int) Math.floor(setting.visibleRect.left / newTileWidth);
        int endCol = (int) Math.ceil(setting.visibleRect.right / newTileWidth);

        TileProvider provider = metrics.provider;

        for (int row = startRow; row < endRow; row++) {
            for (int col = startCol; col < endCol; col++) {
                String url = provider.provide(setting.urlTemplate, col, row);

                // Tile positions and sizes use the unscaled tile size, while the ranges above use
                // the scaled one.
                newTiles.add(new TileItem(
                        col * setting.tileWidth,
                        row * setting.tileHeight,
                        setting.tileWidth,
                        setting.tileHeight,
                        url
                ));
            }
        }

        // Compared with equals, so an unchanged grid leaves the current load running.
        if (view.tiles.equals(newTiles)) {
            return;// same tiles with current tiles.
        }

        view.tiles = newTiles;

        BaseTask task = view.loadTask;

        if (task != null && task.status != BaseTask.Status.FINISHED) {
            // An unfinished previous load is cancelled with interruption before its replacement is
            // stored.
            view.loadTask.future.cancel(true);
        }

        TileLoadTask loadTask = new TileLoadTask(view);
        view.loadTask = loadTask;

        Void[] params = new Void[0];
        Executor executor = BaseTask.defaultExecutor;

        // a task can only be started once
        if (loadTask.status != BaseTask.Status.PENDING) {
            switch (loadTask.status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task: the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }

        loadTask.status = BaseTask.Status.RUNNING;

        // mark the owner as loading and notify its overlays
        TileView owner = loadTask.ownerRef.get();
        if (owner != null) {
            owner.loading = true;
            TileCallback callback = owner.callback;
            if (callback != null) {
                // The callback must be an OverlayContainer.OverlayHolder, or this cast throws
                // ClassCastException.
                for (OverlayContainer.TileOverlay overlay : ((OverlayContainer.OverlayHolder) callback).container.overlays) {
                    overlay.onLoadStart();
                }
            }
        }

        // The task gets an empty parameter array, and its future runs on BaseTask's shared default
        // executor.
        loadTask.worker.params = params;
        executor.execute(loadTask.future);
    }
}
