/*
 * Implements AuthApi with three call-history requests on services from TokenManager. requestToken
 * and refreshToken return Flowables that unwrap the ApiResponse through ioScheduler() and deliver
 * through mainScheduler(). streamEvents instead posts a call record synchronously and returns
 * Retrofit's raw Response.
 */
package app.remote;

import app.rx.RxTransformers;

import app.util.ApiVersionHelper;

import api.TokenManager;

import app.api.ApiResponse;

import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.ContactSearchResponse;

import java.io.IOException;

import io.reactivex.Flowable;

import remote.api.AuthApi;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class CodeSource implements AuthApi {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private volatile static CodeSource INSTANCE = null;

    private CodeSource() {
    }

    public static CodeSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CodeSource();
        }
        return INSTANCE;
    }

    /**
     * Reads one page of call history at the default version, with a fixed page size of 15 placed
     * between offset and categoryName.
     */
    @Override
    public Flowable<ContactSearchResponse> requestToken(String levelKey, int offset, String categoryName) {
        return TokenManager.createServiceForVersion(ApiVersionHelper.getDefaultVersion())
                .getCallHistory(levelKey, offset, 15, categoryName)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Blocks the calling thread in execute() and throws IOException on network failure. The form
     * parts go in service order: callTargetKey, sort, start and end, with timestamps written as
     * decimal strings.
     */
    @Override
    public Response<ApiResponse<BaseErrorResponse>> streamEvents(String sort, String callTargetKey, long startTimestamp, long endTimestamp) throws IOException {
        return TokenManager.createDefaultService()
                .postCallRecord(RequestBody.create(MultipartBody.FORM, callTargetKey),
                        RequestBody.create(MultipartBody.FORM, sort),
                        RequestBody.create(MultipartBody.FORM, Long.toString(startTimestamp)),
                        RequestBody.create(MultipartBody.FORM, Long.toString(endTimestamp)))
                .execute();
    }

    /**
     * callTargetKey is sent before remarkName, the reverse of the parameter order.
     */
    @Override
    public Flowable<BaseErrorResponse> refreshToken(String remarkName, String callTargetKey) {
        return TokenManager.createDefaultService()
                .startCall(RequestBody.create(MultipartBody.FORM, callTargetKey),
                        RequestBody.create(MultipartBody.FORM, remarkName))
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }
}
