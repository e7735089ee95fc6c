/*
 * Presents a NameSet view in which every NameSet method is passed straight to the local
 * LoginSettingsDataSource store. That covers size and contains as well as the cursor-style first,
 * last, next, previous and peek, so their results and any position they depend on live in that
 * store. A KeyValueApi remote is wired in at construction alongside it, and one shared instance is
 * created lazily.
 */
package app.repository;

import app.contract.NameSet;
import app.remote.SecondaryRemoteSource;
import com.dalmenex.v2.data.source.local.datasource.LoginSettingsDataSource;
import remote.api.KeyValueApi;

public class KeyValueStore implements NameSet, KeyValueApi {

    private volatile static KeyValueStore instance;
    private NameSet local;
    private KeyValueApi remote;

    private KeyValueStore(NameSet localDataSource, KeyValueApi remoteDataSource) {
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }

    /**
     * The first call builds the instance from LoginSettingsDataSource and SecondaryRemoteSource;
     * later calls reuse it.
     */
    public static KeyValueStore getInstance() {
        if (instance == null) {
            instance = new KeyValueStore(LoginSettingsDataSource.getInstance(), SecondaryRemoteSource.getInstance());
        }
        return instance;
    }

    @Override
    public boolean isEmpty() {
        return local.isEmpty();
    }

    @Override
    public int size() {
        return local.size();
    }

    @Override
    public String first() {
        return local.first();
    }

    @Override
    public boolean contains(String key) {
        return local.contains(key);
    }

    @Override
    public String last() {
        return local.last();
    }

    @Override
    public String next() {
        // Moving through entries depends wholly on the local store; this class keeps no position
        // of its own.
        return local.next();
    }

    @Override
    public String previous() {
        return local.previous();
    }

    @Override
    public String peek() {
        return local.peek();
    }

    @Override
    public boolean isLocked() {
        return local.isLocked();
    }

    @Override
    public String name() {
        return local.name();
    }

    @Override
    public String title() {
        return local.title();
    }

    @Override
    public void remove(String key) {
        // Removal goes only to the local store; the remote is not called.
        local.remove(key);
    }

}
