/*
 * Success callback for the chart download. It unwraps the Bitmap from a Box and, when both the
 * bitmap and the owner's chart view exist, shows the image and records on the fragment and the
 * loader that a chart was loaded.
 */
package app.ui.pages;

import android.graphics.Bitmap;

import com.github.chrisbanes.photoview.PhotoView;

import io.reactivex.functions.Consumer;

import app.common.Box;
import net.privilia.zhpg.df.R;

public final class ChartImageConsumer<T> implements Consumer {
    public final ChartLoader loader;

    public ChartImageConsumer(ChartLoader chartLoader) {
        this.loader = chartLoader;
    }

    @Override
    public void accept(Object obj) {
        Bitmap bitmap = (Bitmap) ((Box) obj).data;
        if (bitmap != null) {
            PhotoView photoView = (PhotoView) this.loader.owner.findViewCached(R.id.chart);
            if (photoView != null) {
                photoView.setImageBitmap(bitmap);
                ChartLoader chartLoader = this.loader;
                // A null bitmap or a missing view skips both flags, so dataLoaded stays false and
                // the next resume forces another load.
                chartLoader.owner.dataLoaded = true;
                chartLoader.deferred = true;
            }
        }
    }
}
