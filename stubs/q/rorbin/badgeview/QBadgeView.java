// Stand-in for BadgeView (q.rorbin), which no registry here serves: only the members the app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Draws its badge (a red pill with the number, "99+" above 99) in the top right corner of the
 * target view, on the target's overlay, so the target stays where it is in its layout.
 */
public class QBadgeView extends View implements Badge {
    private View target;
    private int badgeNumber;
    private float padding;
    private float gravityOffset;
    private boolean showShadow = true;
    private final float density;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Drawable overlay = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    private final OnLayoutChangeListener followTarget = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            overlay.setBounds(0, 0, v.getWidth(), v.getHeight());
        }
    };

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        padding = 5 * density;
        gravityOffset = density;
        backgroundPaint.setColor(Color.rgb(230, 67, 64));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (target != null) {
            target.getOverlay().remove(overlay);
            target.removeOnLayoutChangeListener(followTarget);
        }
        target = targetView;
        if (target != null) {
            overlay.setBounds(0, 0, target.getWidth(), target.getHeight());
            // Unlike the library's QBadgeView, which moves the target into a container view that
            // takes its place in the parent, this stub only adds a drawable to the target's
            // overlay. The QBadgeView itself is never attached to a window, so its own size and
            // layout parameters play no part.
            target.getOverlay().add(overlay);
            target.addOnLayoutChangeListener(followTarget);
        }
        return redraw();
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        return redraw();
    }

    /** Space between the number and the badge's edge. */
    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? padding * density : padding;
        return redraw();
    }

    /** Distance of the badge from the target's corner. */
    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        gravityOffset = isDpValue ? offset * density : offset;
        return redraw();
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        return redraw();
    }

    private Badge redraw() {
        if (target != null) {
            target.invalidate();
        }
        return this;
    }

    private void drawBadge(Canvas canvas, Rect bounds) {
        if (badgeNumber == 0) {
            return;
        }
        String text = badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = text.isEmpty() ? 8 * density : textHeight + padding;
        float width = Math.max(height, textPaint.measureText(text) + 2 * padding);
        float right = bounds.right - gravityOffset;
        float top = bounds.top + gravityOffset;
        RectF badge = new RectF(right - width, top, right, top + height);
        if (showShadow) {
            backgroundPaint.setShadowLayer(2 * density, 0, density, Color.argb(90, 0, 0, 0));
        } else {
            backgroundPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(badge, height / 2, height / 2, backgroundPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, badge.centerX(), badge.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }
}
