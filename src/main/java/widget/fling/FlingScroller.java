/*
 * Computes how long a fling lasts and where it ends from a start velocity, clamping the end point
 * to given bounds. A static block fills a 101-entry spline table and normalises splinePosition,
 * while fling derives duration and distance from the speed through a logarithm and exponentials.
 */
package widget.fling;

import android.content.Context;
import android.util.FloatMath;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

public class FlingScroller {

    public float deceleration;
    /**
     * About 2.73; fling uses it as the exponent ratio for duration and distance.
     */
    public static float decelRatio = (float) (Math.log(0.75) / Math.log(0.9));

    public int duration;
    public int finalX, finalY;//结束的x,y
    public int minX, maxX, minY, maxY;
    public int startX, startY;//开始的x,y
    public float distance;//距离
    public boolean finished = true;
    public int currX, currY;
    public final float ppi;

    public static float inflexion = 800;
    public static float startTension = 0.4f;

    public static float endTension = 1.0f - startTension;

    public static final float[] splineTable;

    public static float splineScale;
    public static float splineNorm;

    static {
        // min carries over between entries, so each search starts from the previous entry's lower
        // bound rather than from zero.
        float min = 0.0f;

        splineTable = new float[101];

        for (int i = 0; i <= 100; i++) {
            float time = i / 100f;
            float max = 1.0f;

            while (true) {
                float midTime = ((max - min) / 2) + min;// 中间时间
                float rest = 1.0f - midTime;
                float coef = 3.0f * midTime * rest;
                float cube = midTime * midTime * midTime;

                float v = (endTension * midTime + rest * startTension) * coef + cube;

                // Bisection on midTime runs until the cubic v is within 1E-5 of the target time,
                // and the entry then stores coef + cube.
                if (Math.abs(v - time) < 1E-5) {
                    splineTable[i] = coef + cube;
                    break;
                } else if (v > time) {
                    max = midTime;
                } else {
                    min = midTime;
                }
            }
        }

        splineTable[100] = 1.00f;
        splineScale = 8.00f;
        splineNorm = 1.0f;
        // splineNorm is 1 while splinePosition(1) is evaluated, giving about 0.99942, so storing
        // its inverse makes splinePosition(1) return 1.
        splineNorm = 1.0f / splinePosition(1.0f);
    }

    public FlingScroller(Context context) {

        float density = context.getResources().getDisplayMetrics().density;

        this.ppi = 160.0f * density;

        // Deceleration scales with screen density and the platform scroll friction.
        this.deceleration = 386.0878f * ppi * ViewConfiguration.getScrollFriction();
    }

    public static float splinePosition(float x) {
        float scaled = x * splineScale;

        return (scaled < 1.00f
                ? scaled - (1.00f - (float) Math.exp(-scaled))
                : (1.00f - (float) Math.exp(1.00f - scaled)) * 0.63212055f + 0.36787945f) * splineNorm;
    }

    /**
     * 滑翔
     *
     * @param startX 开始的X
     * @param startY 开始的Y
     * @param velX   速率 X
     * @param velY   速率 Y
     * @param minX   最小 X
     * @param maxX   最大 X
     * @param minY   最小 Y
     * @param maxY   最大 Y
     */
    public void fling(int startX, int startY, int velX, int velY, int minX, int maxX, int minY, int maxY) {
        state = 1;
        finished = false;

        float speed = FloatMath.sqrt(velX * velX + velY * velY);

        distance = speed;
        float ratio = distance * startTension / inflexion;

        // Speed 3000 gives ratio 1.5 and time about 0.405, hence duration 1264 and total distance
        // about 1517; zero speed makes time negative infinity, so both become 0.
        double time = Math.log(ratio);

        duration = (int) (Math.exp(time / (decelRatio - 1.0)) * 1000.0);

        this.startTime = AnimationUtils.currentAnimationTimeMillis();

        this.startX = startX;
        this.startY = startY;

        // Zero speed uses ratio 1 on both axes, which moves nothing since the distance is then 0.
        float xratio = speed == 0 ? 1.0f : (float) velX / speed;
        float yratio = speed == 0 ? 1.0f : (float) velY / speed;

        double totalDistance = inflexion * Math.exp(decelRatio / (decelRatio - 1.0) * time);

        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        float x = xratio * (int) totalDistance;
        float y = yratio * (int) totalDistance;

        // Clamped to max first and min second, so minX wins if it exceeds maxX.
        finalX = startX + Math.round(x);
        finalX = Math.min(finalX, this.maxX);
        finalX = Math.max(finalX, this.minX);

        finalY = startY + Math.round(y);
        finalY = Math.min(finalY, maxY);
        finalY = Math.max(finalY, minY);
    }

    public long startTime;

    public int state;//状态
}
