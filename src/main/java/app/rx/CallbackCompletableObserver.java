/*
 * CompletableObserver that forwards a terminal signal to one of two callbacks and is also the
 * Disposable handed back to its caller. The AtomicReference holds the upstream disposable set in
 * onSubscribe, and dispose cancels it. Either terminal signal marks the reference as disposed
 * after its callback runs.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.CompletableObserver;

public final class CallbackCompletableObserver
        extends AtomicReference<Disposable>
        implements CompletableObserver, Disposable, Consumer<Throwable> {

    final Consumer<? super Throwable> onErrorConsumer;

    final Action onCompleteAction;

    public CallbackCompletableObserver(Consumer<? super Throwable> onError,
                               Action onComplete) {
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
    }

    @Override
    public void onComplete() {
        try {
            onCompleteAction.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
        }

        // Marks the observer disposed only after the callback, so isDisposed is false while the
        // callback runs and true afterward.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void accept(Throwable throwable) {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(throwable));
    }


    @Override
    public void onSubscribe(Disposable d) {
        // If this observer is already disposed, the library disposes the incoming upstream at
        // once.
        DisposableHelper.set(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(Throwable e) {
        try {
            onErrorConsumer.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }

        lazySet(DisposableHelper.DISPOSED);
    }
}
