/*
 * Redraws a tile view once an animation ends, holding the view only through a weak reference so
 * the listener does not keep it reachable.
 */
package subsampling.tile;

import android.view.animation.Animation;

import java.lang.ref.WeakReference;

public class TileAnimationListener implements Animation.AnimationListener {
    public WeakReference<TileView> viewRef;

    public TileAnimationListener(TileView imageView) {
        super();
        this.viewRef = new WeakReference<>(imageView);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TileView view = viewRef.get();
        if (view != null) {
            // Requests a redraw both now and through the view's message queue.
            view.invalidate();
            view.postInvalidate();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
