/*
 * Configuration interface whose setter returns the config, allowing chained calls.
 */
package particles;

public interface ParticleConfig {
    ParticleConfig setCount(int count);

}
