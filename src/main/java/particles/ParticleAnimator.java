/*
 * ValueAnimator subclass holding a two-dimensional grid of particles, each carrying its row,
 * column, speed, position, paint and random source.
 */
package particles;

import android.animation.ValueAnimator;
import android.graphics.Paint;

import java.util.Random;

public class ParticleAnimator extends ValueAnimator {
    public class Particle {
        public int row;
        public int column;
        public float speed;
        public float posX;
        public float posY;
        public Paint paint;
        public Random random;

    }

    public Particle[][] particles;
}
