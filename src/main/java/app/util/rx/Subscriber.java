/*
 * RxJava Observer under this name, adding nothing.
 */
package app.util.rx;

import io.reactivex.Observer;

public interface Subscriber<T> extends Observer<T> {
}
