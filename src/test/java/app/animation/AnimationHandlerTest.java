/*
 * Runs one tick of AnimationHandler over two tweens in its list and checks what the first tween's
 * listener hears, which tweens stay listed and that another tick is queued.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import app.animation.easing.QuinticEaseOutInterpolator;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tick brings a finished tween to its end value through its interpolator and drops it; a running one ticks on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App is not in the build yet
public class AnimationHandlerTest {
    @Test
    public void finishedTweenEndsOnItsEndValueAndRunningOneTicksOn() {
        List<String> events = new ArrayList<>();
        // A tween left at its default duration is treated as finished on this tick, and its
        // quintic ease-out interpolator maps the end ratio 1.0 to 1.0.
        AnimatedItem done = new AnimatedItem();
        done.interpolator = QuinticEaseOutInterpolator.INSTANCE;
        done.listeners.add(new AnimationListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                events.add("end");
            }

            @Override
            public void onUpdate(double timeRatio, double interpolatedValue) {
                events.add(timeRatio + "->" + interpolatedValue);
            }
        });
        AnimatedItem running = new AnimatedItem();
        // A duration of 1e15 keeps this tween far from its end, so it must survive the tick.
        running.duration = 1e15;

        AnimationHandler handler = new AnimationHandler();
        handler.animations.add(done);
        handler.animations.add(running);
        // An empty Message is enough to drive one tick over both items.
        handler.handleMessage(Message.obtain());

        // The final update, with ratio and value both 1.0, comes before onEnd.
        assertEquals(List.of("1.0->1.0", "end"), events);
        assertEquals(List.of(running), handler.animations);
        // A tween still running leaves a message with what 1 queued for the next tick.
        assertTrue(handler.hasMessages(1));
    }
}
