/*
 * Exposes the stored VelroMex entries through the EntryList contract, reading them from a data
 * source built with an Android Context, and also implements CategoryApi with an empty remote
 * source.
 */
package app.repository;

import android.content.Context;

import app.contract.EntryList;
import app.remote.EmptyRemoteSource;
import com.dalmenex.v2.data.model.VelroMex;
import com.dalmenex.v2.data.source.local.datasource.VelroMexDataSource;
import remote.api.CategoryApi;

import java.util.List;

public class CategoryRepository implements EntryList, CategoryApi {
    private static volatile CategoryRepository instance;
    private EntryList localSource;
    private CategoryApi remoteSource;

    private CategoryRepository(EntryList local, CategoryApi remote) {
        this.localSource = local;
        this.remoteSource = remote;
    }

    /**
     * Synchronized on the class, so concurrent first calls cannot both create an instance; the
     * context is used only on that first call and ignored afterwards.
     */
    public static synchronized CategoryRepository getInstance(Context context) {
        if(instance == null) {
            instance = new CategoryRepository(
                VelroMexDataSource.getInstance(context),
                EmptyRemoteSource.getInstance()
            );
        }
        return instance;
    }

    @Override
    public List<VelroMex> getEntries(){
        return localSource.getEntries();
    }

}
