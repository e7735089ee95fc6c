/*
 * Exposes FileApi calls through a singleton that also implements ReservedSettingsStore, forwarding
 * each call to the board remote source with arguments unchanged and returning its Flowable.
 * Nothing is sent until a caller subscribes, and failures surface through the stream.
 */
package app.repository;

import app.contract.ReservedSettingsStore;
import app.remote.BoardRemoteSource;
import com.dalmenex.v2.data.source.local.datasource.ReservedSettingsDataSource;
import com.dalmenex.v2.data.source.remote.response.ContactPagingResponse;
import com.dalmenex.v2.data.source.remote.response.RegisteredUserSearchResponse;
import remote.api.FileApi;
import io.reactivex.Flowable;

public class SearchRepository implements ReservedSettingsStore, FileApi {
    private static volatile SearchRepository instance;
    /**
     * Both sources are final, so once getInstance builds the repository they cannot be swapped.
     */
    private final ReservedSettingsStore localSource;
    private final FileApi remoteSource;

    private SearchRepository(ReservedSettingsStore local, FileApi remote) {
        this.localSource = local;
        this.remoteSource = remote;
    }

    public static SearchRepository getInstance() {
        if (instance == null) {
            instance = new SearchRepository(
                    ReservedSettingsDataSource.getInstance(),
                    BoardRemoteSource.getInstance()
            );
        }
        return instance;
    }

    @Override
    public Flowable<ContactPagingResponse> uploadFile(long j, int i, String str){
        return remoteSource.uploadFile(j, i, str);
    }

    @Override
    public Flowable<ContactPagingResponse> createFolder(String str, String str2, String str3){
        return remoteSource.createFolder(str, str2, str3);
    }

    /**
     * All six strings are positional and unlabeled, so callers must match the order FileApi
     * declares; a swap still compiles but passes the wrong values.
     */
    @Override
    public Flowable<ContactPagingResponse> createShare(String str, String str2, String str3, String str4, String str5, String str6){
        return remoteSource.createShare(str, str2, str3, str4, str5, str6);
    }

    @Override
    public Flowable<RegisteredUserSearchResponse> getFileInfo(String str, int i){
        return remoteSource.getFileInfo(str, i);
    }

    @Override
    public Flowable<ContactPagingResponse> renameFile(String str, String str2, String str3, String str4, String str5){
        return remoteSource.renameFile(str, str2, str3, str4, str5);
    }

}
