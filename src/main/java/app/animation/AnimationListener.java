/*
 * Callbacks that an item's listeners receive; each update passes the raw time ratio and the eased
 * value.
 */
package app.animation;

public interface AnimationListener {
	public void onStart();
	
	public void onEnd();
	
	public void onUpdate(double timeRatio, double interpolatedValue);
}
