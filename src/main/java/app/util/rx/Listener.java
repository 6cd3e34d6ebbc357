package app.util.rx;

import i0.a.l;

/**
 * Extends l and requires implementers to supply onComplete.
 */
public interface Listener<T> extends l<T>{
    void onComplete();
}
