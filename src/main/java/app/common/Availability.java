/*
 * A single yes-or-no query whose implementers report current availability.
 */
package app.common;

public interface Availability {
    boolean isAvailable();
}
