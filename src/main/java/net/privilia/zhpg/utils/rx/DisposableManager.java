package net.privilia.zhpg.utils.rx;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.common.rx.ManagedObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** Holds the Rx subscriptions of a screen or panel and disposes them when its lifecycle is destroyed. */
public final class DisposableManager implements LifecycleEventObserver {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Lifecycle lifecycle;

    public DisposableManager(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    /** An observer for a Single (or an Observable's values) whose subscription ends with the lifecycle. */
    public <T> ManagedObserver<T> createSingleObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return new ManagedObserver<>(disposables, onSuccess, onError, null);
    }

    /** An observer for an Observable whose subscription ends with the lifecycle. */
    public <T> ManagedObserver<T> createObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return new ManagedObserver<>(disposables, onNext, onError, onComplete);
    }

    /** An observer for an Observable (without a completion action) whose subscription ends with the lifecycle. */
    public <T> ManagedObserver<T> createObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return new ManagedObserver<>(disposables, onNext, onError, null);
    }

    // The same factory under the other names callers use.
    public <T> ManagedObserver<T> singleObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return createSingleObserver(onSuccess, onError);
    }

    public <T> ManagedObserver<T> observer(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return createSingleObserver(onSuccess, onError);
    }

    public <T> ManagedObserver<T> observe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return createSingleObserver(onSuccess, onError);
    }

    public <T> ManagedObserver<T> createConsumer(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return createSingleObserver(onSuccess, onError);
    }

    public <T> ManagedObserver<T> i(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return createSingleObserver(onSuccess, onError);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    }

    /** Disposes every subscription still running and stops watching the lifecycle. */
    public void destroy() {
        disposables.clear();
        lifecycle.removeObserver(this);
    }
}
