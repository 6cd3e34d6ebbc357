/*
 * RxJava SingleObserver with an extra onComplete callback.
 */
package app.util.rx;

import io.reactivex.SingleObserver;

public interface Listener<T> extends SingleObserver<T>{
    void onComplete();
}
