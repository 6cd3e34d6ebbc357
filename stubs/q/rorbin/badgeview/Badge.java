// Stand-in for BadgeView (q.rorbin), which no registry here serves: only the members the app calls.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge shown on the corner of a target view.
 */
public interface Badge {
    /** 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNumber);

    Badge bindTarget(View targetView);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);
}
