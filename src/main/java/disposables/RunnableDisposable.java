/*
 * ReferenceDisposable holds the Runnable and hands it to onDisposed when disposed; toString
 * reports the disposed flag and the held value.
 */
package disposables;

/**
 * Runs its Runnable once, on the first dispose.
 */
final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    protected void onDisposed(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
