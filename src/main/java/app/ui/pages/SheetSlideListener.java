/*
 * Bottom sheet callback for OrderMapFragment that keeps the order summary's indicator drawable in
 * step with the sheet's slide offset. While the offset is between 0 and 1, it finds the
 * OrderSummaryFragment by tag among the host's child fragments and sets the indicator's drawable
 * level in proportion. State changes only null-check the view.
 */
package app.ui.pages;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.widget.SquareImageView;

public final class SheetSlideListener extends BottomSheetBehavior.BottomSheetCallback {
    public final OrderMapFragment host;

    @Override
    public void onSlide(View view, float f) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
        // Offsets below 0 or above 1 are skipped, so the level written below stays within 0 to
        // 10000.
        boolean inRange = f >= ((float) 0) && f <= ((float) 1);
        if (inRange) {
            // If no fragment has this tag yet, or the tagged fragment is another type, the slide
            // is ignored.
            Fragment fragment = this.host.getChildFragmentManager().findFragmentByTag("F_TAG_ORDER_SUMMARY");
            if (fragment != null && (fragment instanceof OrderSummaryFragment)) {
                OrderSummaryFragment orderSummaryFragment = (OrderSummaryFragment) fragment;
                ImageView imageView = (SquareImageView) orderSummaryFragment.findCachedView(R.id.indicator);
                Drawable drawable = imageView != null ? imageView.getDrawable() : null;
                if (drawable != null) {
                    // Drawable levels span 0 to 10000, so offset 0.5 gives level 5000 and 1.0
                    // gives 10000.
                    drawable.setLevel((int) (((float) 10000) * f));
                }
            }
        }
    }

    public SheetSlideListener(OrderMapFragment orderMapFragment) {
        this.host = orderMapFragment;
    }

    @Override
    public void onStateChanged(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
    }
}
