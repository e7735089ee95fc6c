package app.list;

/**
 * What the rows of a list bind to.
 */
public final class ListModule {

    private ListModule() {
    }

    /** A list row. */
    public interface ItemViewModel {
    }
}
