package remote.api;

/**
 * Remote side of a repository that reads only local values: the remote source declares no calls.
 */
public interface CategoryApi {
}
