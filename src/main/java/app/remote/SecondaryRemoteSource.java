/*
 * Hands out one lazily created, shared KeyValueApi implementation that adds no methods of its own.
 */
package app.remote;

import remote.api.KeyValueApi;

public class SecondaryRemoteSource implements KeyValueApi {
    private static volatile SecondaryRemoteSource instance;

    public static SecondaryRemoteSource getInstance() {
        if (instance == null) {
            instance = new SecondaryRemoteSource();
        }
        return instance;
    }
}
