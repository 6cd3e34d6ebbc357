/*
 * Reports a length and an offset, both as longs, from implementers.
 */
package app.common;

public interface RangeProvider {
    long getLength();

    long getOffset();
}
