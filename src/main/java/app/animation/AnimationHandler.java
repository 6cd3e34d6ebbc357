/*
 * Drives every registered AnimatedItem by re-sending message 1 to itself. Each handled message
 * updates all items, ends the finished ones, and queues another message while any item is still
 * running.
 */
package app.animation;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public class AnimationHandler extends Handler {
	public static AnimationHandler instance;
	public ArrayList<AnimatedItem> animations = new ArrayList<AnimatedItem>();
	
	@Override
	public void handleMessage(Message msg) {
		boolean active = false;
		final ArrayList<AnimatedItem> complete = new ArrayList<AnimatedItem>();
		for (AnimatedItem item : animations) {
			// Elapsed time is capped at the duration, so a late tick still ends exactly at ratio
			// 1. For example, duration 500 with 700 ms since start gives 500.
			item.elapsed = Math.min(System.currentTimeMillis() - item.startTime, item.duration);
			double timeRatio = item.elapsed / item.duration;
			double value = item.interpolator.interpolate(item.elapsed, 0, 1, item.duration);
			for (AnimationListener listener : item.listeners)
				listener.onUpdate(timeRatio, value);
			boolean finished = item.elapsed >= item.duration;
			if (finished)
				for (AnimationListener listener : item.listeners)
					listener.onEnd();
			active = active || !finished;
			if (finished)
				complete.add(item);
		}
		if (active)
			sendEmptyMessage(1);
		else if (hasMessages(1))
			removeMessages(1);
		// Finished items are removed only after the loop, since removing them inside the for-each
		// over the same list would throw ConcurrentModificationException.
		animations.removeAll(complete);
	}
}
