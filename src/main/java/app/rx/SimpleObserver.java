package app.rx;

import io.reactivex.observers.DisposableCompletableObserver;

/** Completable observer whose callbacks do nothing unless overridden. */
public abstract class SimpleObserver extends DisposableCompletableObserver {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
