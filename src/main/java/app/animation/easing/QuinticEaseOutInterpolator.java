/*
 * Eases out with a fifth-power curve that starts fast and slows at the end. At half the time, it
 * gives 1 - 0.5^5 = 0.96875 of the change.
 */
package app.animation.easing;

public abstract class QuinticEaseOutInterpolator extends Interpolator {
	public static final QuinticEaseOutInterpolator INSTANCE = new QuinticEaseOutInterpolator() {
		@Override
		public double interpolate(double currentTime, double begin, double change, double duration) {
			return change * (1 - Math.pow(1 - (currentTime / duration), 5)) + begin;
		}
	};
}
