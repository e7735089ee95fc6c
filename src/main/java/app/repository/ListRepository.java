/*
 * Combines local lists and flags with CountApi calls that fetch counts, status and detail from the
 * server. Each method forwards to one of the two sources without changing arguments or results.
 * Local calls act immediately and remote calls return Flowable streams that run only on
 * subscription. The repository stores nothing itself, so all state lives in the local source
 * singleton and survives as long as that source keeps it.
 */
package app.repository;

import app.contract.ListState;
import app.remote.StatsSource;
import com.dalmenex.v2.data.model.DownloadClearInformation;
import com.dalmenex.v2.data.model.DownloadFolder;
import com.dalmenex.v2.data.model.InternalContacts;
import com.dalmenex.v2.data.model.TimeSaveData;
import com.dalmenex.v2.data.source.local.datasource.ContactDownloadDataSource;
import com.dalmenex.v2.data.source.remote.response.ContactCountResponse;
import com.dalmenex.v2.data.source.remote.response.ContactDownloadItemsResponse;
import com.dalmenex.v2.data.source.remote.response.ContactDownloadResponse;
import remote.api.CountApi;

import java.util.List;
import io.reactivex.Flowable;

public class ListRepository implements ListState, CountApi {
    private static volatile ListRepository instance;
    private ListState localSource;
    private CountApi remoteSource;

    private ListRepository(ListState local, CountApi remote) {
        this.localSource = local;
        this.remoteSource = remote;
    }

    /**
     * Built lazily on the first call from the two source singletons and reused on every later
     * call.
     */
    public static ListRepository getInstance() {
        if (instance == null) {
            instance = new ListRepository(
                    ContactDownloadDataSource.getInstance(),
                    StatsSource.getInstance()
            );
        }
        return instance;
    }

    @Override
    public boolean isEnabled(){
        return localSource.isEnabled();
    }

    @Override
    public List<TimeSaveData> getTexts(){
        return localSource.getTexts();
    }

    @Override
    public boolean isChecked(){
        return localSource.isChecked();
    }

    @Override
    public Flowable<ContactDownloadResponse> fetchCounts(long j, int i){
        return remoteSource.fetchCounts(j, i);
    }

    /**
     * The int selects which stored folder list is returned; it is forwarded unchanged, so its
     * valid range is set by the local source.
     */
    @Override
    public List<DownloadFolder> getEntriesAt(int i){
        return localSource.getEntriesAt(i);
    }

    /**
     * The list comes before the index here, so callers must not swap them when pairing this with
     * getEntriesAt.
     */
    @Override
    public void setEntriesAt(List<DownloadFolder> list, int i){
        localSource.setEntriesAt(list, i);
    }

    /**
     * Takes the same long and int as fetchCounts but invokes a different remote method, so
     * choosing the wrong one still compiles.
     */
    @Override
    public Flowable<ContactDownloadResponse> fetchCountsSince(long j, int i){
        return remoteSource.fetchCountsSince(j, i);
    }

    @Override
    public void setUnits(List<InternalContacts> list){
        localSource.setUnits(list);
    }

    @Override
    public List<InternalContacts> getUnits(){
        return localSource.getUnits();
    }

    @Override
    public Flowable<ContactCountResponse> fetchStatus(){
        return remoteSource.fetchStatus();
    }

    /**
     * Writes the flag that isEnabled reads back, both through the same local source.
     */
    @Override
    public void setEnabled(boolean z){
        localSource.setEnabled(z);
    }

    @Override
    public Flowable<ContactDownloadItemsResponse> fetchDetail(String str){
        return remoteSource.fetchDetail(str);
    }

    @Override
    public void setChecked(boolean z){
        localSource.setChecked(z);
    }

    @Override
    public Flowable<ContactDownloadResponse> fetchSummaryByType(int i){
        return remoteSource.fetchSummaryByType(i);
    }

    @Override
    public List<DownloadClearInformation> getItems(){
        return localSource.getItems();
    }

    @Override
    public void setTexts(List<TimeSaveData> list){
        localSource.setTexts(list);
    }

    @Override
    public void setItems(List<DownloadClearInformation> list){
        localSource.setItems(list);
    }

}
