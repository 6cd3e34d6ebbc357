package subsampling.tile;

import android.content.Context;
import android.view.View;

import app.image.subsampling.model.TileSetting;
import app.image.task.BaseTask;

import java.util.LinkedList;
import java.util.List;

/**
 * A view of an image cut into tiles: the level shown (tileSetting), the tiles of the visible grid
 * and the task loading them. A recycled or released view takes no new grid.
 */
public class TileView extends View {
    public boolean recycled;
    public boolean released;
    public boolean loading;
    public TileSetting tileSetting;
    public List<TileItem> tiles = new LinkedList<>();
    public BaseTask<?, ?, ?> loadTask;
    public TileCallback callback;

    public TileView(Context context) {
        super(context);
    }
}
