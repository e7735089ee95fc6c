/*
 * Pairs the SearchApi network calls with a SelectionStore that keeps two Sort values, a selected
 * one and a pending one, and forwards each call to the matching source with arguments unchanged.
 * The remote calls return Flowable streams that run only when subscribed; the local getters and
 * setters act immediately. The constructor takes the remote source first, the reverse of most
 * neighboring repositories, so getInstance must pass them in that order.
 */
package app.repository;

import app.contract.SelectionStore;
import app.remote.ListPageSource;
import com.dalmenex.v2.data.model.Sort;
import com.dalmenex.v2.data.source.local.datasource.CompanySortDataSource;
import com.dalmenex.v2.data.source.remote.response.CompanySearchResponse;
import com.dalmenex.v2.data.source.remote.response.DivisionContactResponse;
import com.dalmenex.v2.data.source.remote.response.DivisionListResponse;
import remote.api.SearchApi;
import io.reactivex.Flowable;

public class DataRepository implements SearchApi, SelectionStore {
    private static volatile DataRepository instance;
    private SearchApi remoteSource;
    private SelectionStore localSource;

    private DataRepository(SearchApi remote, SelectionStore local) {
        this.remoteSource = remote;
        this.localSource = local;
    }

    public static DataRepository getInstance() {
        if (instance == null) {
            instance = new DataRepository(
                    ListPageSource.getInstance(),
                    CompanySortDataSource.getInstance()
            );
        }
        return instance;
    }

    /**
     * The Boolean is a wrapper type, so a null value can be passed and reaches the remote source
     * unchanged.
     */
    @Override
    public Flowable<DivisionContactResponse> searchRecords(String format, long i, int j, String str, String str2, Boolean bool){
        return remoteSource.searchRecords(format, i, j, str, str2, bool);
    }

    @Override
    public Sort getSelected(){
        return localSource.getSelected();
    }

    @Override
    public Flowable<DivisionListResponse> fetchPage(String str, long i, int j){
        return remoteSource.fetchPage(str, i, j);
    }

    /**
     * Selected and pending values are stored separately; setting one here does not change the
     * other.
     */
    @Override
    public void setSelected(Sort divisionSort){
        localSource.setSelected(divisionSort);
    }

    @Override
    public Sort getPending(){
        return localSource.getPending();
    }

    @Override
    public Flowable<CompanySearchResponse> requestStatus(int i, String str, String str2){
        return remoteSource.requestStatus(i, str, str2);
    }

    @Override
    public void setPending(Sort divisionSort){
        localSource.setPending(divisionSort);
    }

}
