/*
 * A callback receiving a new numeric value together with its position.
 */
package app.common;

public interface ValueListener {
    void onValueChanged(int position, Number value);
}
