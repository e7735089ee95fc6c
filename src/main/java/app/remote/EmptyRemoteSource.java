/*
 * Hands out one lazily created, shared CategoryApi implementation that declares no methods of its
 * own.
 */
package app.remote;

import remote.api.CategoryApi;

public class EmptyRemoteSource implements CategoryApi {
    private static volatile EmptyRemoteSource instance;

    public static EmptyRemoteSource getInstance() {
        if (instance == null) {
            instance = new EmptyRemoteSource();
        }
        return instance;
    }
}
