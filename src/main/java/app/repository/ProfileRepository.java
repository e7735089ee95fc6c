/*
 * Puts AccountApi network calls and a TextHolder local store behind one singleton, forwarding each
 * method to the right source with its arguments unchanged. The local side holds a text value, a
 * boolean flag and a list of PlaceMapInfo entries, read and written synchronously. The remote side
 * returns Flowable streams of FloorMap, Floors and UserLocation values that run only when
 * subscribed.
 */
package app.repository;

import app.contract.TextHolder;
import app.remote.UserSource;
import com.dalmenex.v2.data.model.FloorMap;
import com.dalmenex.v2.data.model.Floors;
import com.dalmenex.v2.data.model.PlaceMapInfo;
import com.dalmenex.v2.data.model.UserLocation;
import com.dalmenex.v2.data.source.local.datasource.MapFloorDataSource;
import remote.api.AccountApi;

import java.util.List;
import io.reactivex.Flowable;

public class ProfileRepository implements AccountApi, TextHolder {
    private static volatile ProfileRepository instance;
    private AccountApi remoteSource;
    private TextHolder localSource;

    /**
     * The local source is the first parameter even though the fields are declared remote first;
     * getInstance passes the local data source first to match this signature.
     */
    private ProfileRepository(TextHolder localSource,
                             AccountApi remoteSource) {

        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    public static ProfileRepository getInstance() {
        if (instance == null) {
            instance = new ProfileRepository(
                    MapFloorDataSource.getInstance(),
                    UserSource.getInstance()
            );
        }
        return instance;
    }

    @Override
    public Flowable<Floors> listCategories(){
        return remoteSource.listCategories();
    }

    @Override
    public String getText(){
        return localSource.getText();
    }

    @Override
    public boolean isSet(){
        return localSource.isSet();
    }

    @Override
    public Flowable<FloorMap> getProfile(String path){
        return remoteSource.getProfile(path);
    }

    @Override
    public List<PlaceMapInfo> getEntries(){
        return localSource.getEntries();
    }

    @Override
    public void setEntries(List<PlaceMapInfo> list){
        localSource.setEntries(list);
    }

    @Override
    public void setSet(boolean z){
        localSource.setSet(z);
    }

    @Override
    public void setText(String str){
        localSource.setText(str);
    }

    @Override
    public Flowable<UserLocation> findBalance(long categoryId, String purchaseId){
        return remoteSource.findBalance(categoryId, purchaseId);
    }

    /**
     * The boolean is passed straight through to the remote call; this repository gives it no
     * meaning of its own.
     */
    @Override
    public Flowable<List<FloorMap>> listContacts(boolean z){
        return remoteSource.listContacts(z);
    }

}
