/*
 * Declares token and event calls: requestToken and refreshToken return RxJava Flowables, while
 * streamEvents returns a Retrofit Response wrapping ApiResponse directly and reports failure by
 * throwing the checked IOException, which callers must handle.
 */
package remote.api;

import retrofit2.Response;

import app.api.ApiResponse;

import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.ContactSearchResponse;

import java.io.IOException;

import io.reactivex.Flowable;

public interface AuthApi {

    Flowable<ContactSearchResponse> requestToken(String token,
                                            int musicIndex,
                                            String initRequestId);

    Response<ApiResponse<BaseErrorResponse>> streamEvents(
            String carId,
            String rearrange,
            long startTime,
            long pricePerTime) throws IOException;

    Flowable<BaseErrorResponse> refreshToken(String accessToken,
                                        String refreshToken);
}
