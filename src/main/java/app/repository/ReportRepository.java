/*
 * Joins a one-flag local store with AuthApi network calls, forwarding each method to its source
 * unchanged. requestToken and refreshToken return Flowable streams that run only when subscribed.
 * streamEvents instead returns a Retrofit Response object and lets IOException reach the caller.
 * The flag is read and written synchronously through the local source.
 */
package app.repository;

import app.api.ApiResponse;
import app.contract.FlagHolder;
import app.remote.CodeSource;
import com.dalmenex.v2.data.source.local.datasource.HistoryUpdateDataSource;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.ContactSearchResponse;
import remote.api.AuthApi;

import java.io.IOException;
import io.reactivex.Flowable;
import retrofit2.Response;

public class ReportRepository implements FlagHolder, AuthApi {
    private static volatile ReportRepository instance;
    private FlagHolder localSource;
    private AuthApi remoteSource;

    private ReportRepository(FlagHolder flagHolder,
                            AuthApi authApi){
        this.localSource = flagHolder;
        this.remoteSource = authApi;
    }

    /**
     * Built lazily on the first call and reused afterwards.
     */
    public static ReportRepository getInstance() {
        if (instance == null) {
            instance = new ReportRepository(
                HistoryUpdateDataSource.getInstance(),
                CodeSource.getInstance()
            );
        }
        return instance;
    }

    @Override
    public Flowable<ContactSearchResponse> requestToken(String str, int i, String str2){
        return remoteSource.requestToken(str, i, str2);
    }

    /**
     * The two long values follow the camera id and start date in the order the caller gives;
     * nothing in this class checks them.
     */
    @Override
    public Response<ApiResponse<BaseErrorResponse>> streamEvents(String cameraId, String startDate, long j, long j2) throws IOException {
        return remoteSource.streamEvents(cameraId, startDate, j, j2);
    }

    @Override
    public Flowable<BaseErrorResponse> refreshToken(String str, String str2){
        return remoteSource.refreshToken(str, str2);
    }

    @Override
    public boolean isFlagged(){
        return localSource.isFlagged();
    }

    @Override
    public void setFlagged(boolean z){
        localSource.setFlagged(z);
    }

}
