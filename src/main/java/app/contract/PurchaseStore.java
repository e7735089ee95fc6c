package app.contract;

/**
 * Local side of a repository whose calls all go to its remote source: the preference-backed data
 * source holds the stores but declares no calls of its own.
 */
public interface PurchaseStore {
}
