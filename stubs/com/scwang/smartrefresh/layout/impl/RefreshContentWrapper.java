// Stand-in for SmartRefreshLayout 1.x, which no registry here serves: only the members the app calls.
package com.scwang.smartrefresh.layout.impl;

import android.animation.ValueAnimator;
import android.view.View;

/** Wraps the layout's content view. */
public class RefreshContentWrapper {
    public final View view;

    public RefreshContentWrapper(View view) {
        this.view = view;
    }

    /**
     * A listener that, while the spinner goes back from {@code spinner} to 0, scrolls the content by the same
     * amount, so the rows that showed stay in place; null when the content cannot scroll.
     */
    public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(final int spinner) {
        if (!view.canScrollVertically(1) && !view.canScrollVertically(-1)) {
            return null;
        }
        return new ValueAnimator.AnimatorUpdateListener() {
            int last = spinner;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = ((Number) animation.getAnimatedValue()).intValue();
                view.scrollBy(0, last - value);
                last = value;
            }
        };
    }
}
