/*
 * Base easing curve; by default it maps elapsed time linearly from begin to begin plus change.
 */
package app.animation.easing;

public abstract class Interpolator {
	public double interpolate(double currentTime, double begin, double change, double duration) {
		double time = currentTime / duration;
		return change * time + begin;
	}
}
