package internal;

import io.reactivex.disposables.Disposable;

/**
 * A set of Disposables that can be added to and taken out of.
 */
public interface DisposableContainer {

    /**
     * Adds a disposable, or disposes it at once when the container is already disposed.
     */
    boolean add(Disposable disposable);

    /**
     * Takes a disposable out of the container and disposes it.
     */
    boolean remove(Disposable disposable);

    /**
     * Takes a disposable out of the container without disposing it.
     */
    boolean contains(Disposable disposable);
}
