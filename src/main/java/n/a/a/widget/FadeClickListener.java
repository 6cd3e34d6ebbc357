/*
 * Wraps the caller's click listener for a view managed by FadeController and reads the shared
 * FadeState's targetAlpha on every click. With the default target 0.2, a click at alpha 0.2 is
 * dropped and one at 0.5 is forwarded.
 */
package n.a.a.widget;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class FadeClickListener implements View.OnClickListener {
    public final FadeController.FadeState fadeState;
    public final View.OnClickListener clickListener;

    public FadeClickListener(FadeController.FadeState fadeState, View.OnClickListener clickListener) {
        this.fadeState = fadeState;
        this.clickListener = clickListener;
    }

    // Clicks pass through only while the view is visibly above its faded alpha.
    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it.getAlpha() > this.fadeState.targetAlpha) {
            this.clickListener.onClick(it);
        }
    }
}
