/*
 * Observes both a Single and an Observable while keeping its subscription in a shared
 * CompositeDisposable. onSubscribe adds the subscription, and a terminal event deletes it without
 * disposing. dispose removes and disposes it. A consumer that throws either becomes an error event
 * or is sent to the global RxJava error handler.
 */
package app.common.rx;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import app.util.rx.Subscriber;

/**
 * An observer made by {@code DisposableManager}: hands values and errors to its consumers, and keeps its
 * subscription in the manager's set until it ends, so that the screen's end disposes it.
 */
public final class ManagedObserver<T> implements SingleObserver<T>, Observer<T>, Subscriber<T>, Disposable {
    private final CompositeDisposable owner;
    private final Consumer<? super T> onSuccess;
    private final Consumer<? super Throwable> onError;
    private final Action onComplete;
    private Disposable upstream;

    public ManagedObserver(CompositeDisposable owner, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError, Action onComplete) {
        this.owner = owner;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        // If the owner set is already disposed, add refuses the subscription and it is disposed at
        // once, so no work outlives the screen's end.
        if (!owner.add(d)) d.dispose();
    }

    @Override
    public void onSuccess(T value) {
        // A Single ends after its one value, so the entry leaves the set before the value goes
        // through onNext.
        owner.delete(upstream);
        onNext(value);
    }

    @Override
    public void onNext(T value) {
        try {
            if (onSuccess != null) onSuccess.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Fatal errors are rethrown above. Any other consumer failure stops the source and is
            // reported as an error event.
            upstream.dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.delete(upstream);
        try {
            // With no error consumer, the error goes to the global RxJava handler instead of being
            // dropped.
            if (onError != null) onError.accept(e);
            else RxJavaPlugins.onError(e);
        } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            // The original error and the consumer's own failure travel together to the global
            // handler.
            RxJavaPlugins.onError(new CompositeException(e, inner));
        }
    }

    @Override
    public void onComplete() {
        owner.delete(upstream);
        try {
            if (onComplete != null) onComplete.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        if (upstream != null) {
            // remove both drops the entry and disposes it. Before onSubscribe there is nothing to
            // cancel.
            owner.remove(upstream);
        }
    }

    @Override
    public boolean isDisposed() {
        // Reports false until onSubscribe has run.
        return upstream != null && upstream.isDisposed();
    }
}
