/*
 * Background load task for a tile view's tiles that holds the view only weakly.
 */
package subsampling.tile;

import app.image.task.BaseTask;

import java.lang.ref.WeakReference;

public class TileLoadTask extends BaseTask<Void, TileItem, Void> {
    public final WeakReference<TileView> ownerRef;

    public TileLoadTask(TileView imageView) {
        super();

        ownerRef = new WeakReference<>(imageView);
    }
}
