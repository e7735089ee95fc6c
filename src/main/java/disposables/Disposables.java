package disposables;

import functions.ObjectHelper;
import internal.EmptyDisposable;

public final class Disposables {
    /**
     * Returns one shared instance on every call.
     */
    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
}
