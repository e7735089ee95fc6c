/*
 * Holds a set of Disposables that can be disposed together, guarded by a volatile flag that is
 * read before taking the monitor and read again inside it. Once dispose runs, the set is dropped,
 * and any later add disposes its argument at once. Bulk disposal takes the set out under the lock
 * but calls dispose on members outside it, so member callbacks never run while this object's
 * monitor is held.
 */
package disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import internal.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created lazily on the first add and set back to null by dispose and clear.
     */
    OpenHashSet<Disposable> disposables;
    volatile boolean disposed;

    @Override
    public boolean remove(Disposable disposable) {
        // contains already takes the entry out of the set when it finds it, so this disposes only
        // a member that was actually held. Otherwise it returns false and leaves the argument
        // alone.
        if (!contains(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override
    public boolean contains(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = this.disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            OpenHashSet<Disposable> set;
            synchronized (this) {
                if (!this.disposed) {
                    set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        this.disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            OpenHashSet<Disposable> set;
            synchronized (this) {
                if (this.disposed) {
                    return;
                }
                this.disposed = true;
                set = this.disposables;
                this.disposables = null;
            }
            disposeAll(set);
        }
    }

    /**
     * Unlike dispose, this leaves the flag unset, so the container accepts new members afterwards.
     */
    public void clear() {
        if (!this.disposed) {
            OpenHashSet<Disposable> set;
            synchronized (this) {
                if (this.disposed) {
                    return;
                }
                set = this.disposables;
                this.disposables = null;
            }
            disposeAll(set);
        }
    }

    void disposeAll(OpenHashSet<Disposable> set) {
        if (set != null) {
            List<Throwable> errors = null;
            // keys() exposes the table's slots, and any null slots fail the instanceof check.
            // Every member is disposed even if earlier ones throw, but fatal errors are rethrown
            // immediately. A single ordinary error goes through ExceptionHelper.wrapOrThrow, and
            // several are bundled in a CompositeException.
            for (Object o : set.keys()) {
                if (o instanceof Disposable) {
                    try {
                        ((Disposable) o).dispose();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        if (errors == null) {
                            errors = new ArrayList();
                        }
                        errors.add(ex);
                    }
                }
            }
            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    public boolean isDisposed() {
        return this.disposed;
    }
}
