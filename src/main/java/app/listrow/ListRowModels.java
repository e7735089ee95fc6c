package app.listrow;

/**
 * What a list row binds to.
 */
public final class ListRowModels {

    private ListRowModels() {
    }

    public interface RowViewModel {
    }
}
