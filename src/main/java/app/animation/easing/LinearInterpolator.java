/*
 * Shared instance of the unmodified linear curve, used as the AnimatedItem default.
 */
package app.animation.easing;

public abstract class LinearInterpolator extends Interpolator {
	public static final LinearInterpolator INSTANCE = new LinearInterpolator() {};
}
