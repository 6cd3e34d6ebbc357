package app.util.rx;

import i0.a.h;

/**
 * Declares no members of its own and only extends h.
 */
public interface Subscriber<T> extends h<T> {
}
