package app.repository;

import app.api.ApiException;
import app.contract.ConfigHolder;
import app.rx.ApiObserver;
import app.remote.ConfigRemoteSource;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.v2.data.source.local.datasource.ParkHoldTransferDataSource;
import com.dalmenex.v2.data.source.remote.response.DalsaTecTransferSettingsResponse;
import remote.api.ConfigApi;
import io.reactivex.Flowable;

/**
 * All the settings values and the flag live in the local ConfigHolder, and only getConfig goes to
 * the remote source.
 */
public class SettingsRepository implements ConfigHolder, ConfigApi {
    private static final String TAG = "V7.m";

    private static volatile SettingsRepository instance;
    private ConfigHolder localSource;
    private ConfigApi remoteSource;

    private SettingsRepository(ConfigHolder configHolder,
                              ConfigApi configApi) {
        this.localSource = configHolder;
        this.remoteSource = configApi;
    }

    public static SettingsRepository getInstance() {
        if (instance == null) {
            instance = new SettingsRepository(
                    ParkHoldTransferDataSource.getInstance(),
                    ConfigRemoteSource.getInstance()
            );
        }
        return instance;
    }

    @Override
    public void setFirstValue(String str){
        localSource.setFirstValue(str);
    }

    @Override
    public String getFirstValue(){
        return localSource.getFirstValue();
    }

    @Override
    public void setResponse(DalsaTecTransferSettingsResponse dalsaTecTransferSettingsResponse){
        localSource.setResponse(dalsaTecTransferSettingsResponse);
    }

    @Override
    public void setSecondValue(String str){
        localSource.setSecondValue(str);
    }

    @Override
    public void setThirdValue(String str){
        localSource.setThirdValue(str);
    }

    @Override
    public boolean isEnabled(){
        return localSource.isEnabled();
    }

    @Override
    public void setFourthValue(String str){
        localSource.setFourthValue(str);
    }

    @Override
    public String getFourthValue(){
        return localSource.getFourthValue();
    }

    @Override
    public String getFifthValue(){
        return localSource.getFifthValue();
    }

    @Override
    public String getSixthValue(){
        return localSource.getSixthValue();
    }

    @Override
    public void setFlag(boolean z){
        localSource.setFlag(z);
    }

    @Override
    public String getSeventhValue(){
        return localSource.getSeventhValue();
    }

    @Override
    public String getEighthValue(){
        return localSource.getEighthValue();
    }

    @Override
    public void setNinthValue(String str){
        localSource.setNinthValue(str);
    }

    @Override
    public void setTenthValue(String str){
        localSource.setTenthValue(str);
    }

    @Override
    public Flowable<DalsaTecTransferSettingsResponse> getConfig(){
        return remoteSource.getConfig();
    }

    @Override
    public DalsaTecTransferSettingsResponse getResponse(){

        // Falls back to an empty response when nothing is stored locally.
        DalsaTecTransferSettingsResponse response = localSource.getResponse();
        if (response == null) {
            return new DalsaTecTransferSettingsResponse();
        }
        return response;
    }

    // Fetches the settings from the server and stores them locally.
    public void refreshUser() {
        // The result arrives later through the observer. On success it replaces the stored
        // response, so a later getResponse returns it; on error the previous stored value stays.
        getConfig().subscribe(new ApiObserver<DalsaTecTransferSettingsResponse>() {

            @Override
            public void onError(ApiException e) {
                // Errors are only logged, with no retry and no change to local data.
                LogInstrumentation.w(TAG, "onError()", e);
            }

            @Override
            public void onSuccess(DalsaTecTransferSettingsResponse timeLineResponse) {
                LogInstrumentation.d(TAG, "onSuccess(<" + timeLineResponse + ">).");
                // This goes through setResponse on this object, so it writes to the local source.
                setResponse(timeLineResponse);
            }
        });
    }

}
