/*
 * Per-animation state read by AnimationHandler: start time and duration in milliseconds, the
 * listeners to notify, and the easing curve.
 */
package app.animation;

import app.animation.easing.Interpolator;
import app.animation.easing.LinearInterpolator;

import java.util.ArrayList;

public class AnimatedItem {
	public double startTime, duration = 500, elapsed;
	public ArrayList<AnimationListener> listeners = new ArrayList<AnimationListener>();
	public Interpolator interpolator = LinearInterpolator.INSTANCE;
}
