package remote.api;

import Uc.x_2;

import app.api.ApiResponse;

import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.ContactSearchResponse;

import java.io.IOException;

import nb.g_2;

/**
 * Token calls.
 */
public interface AuthApi {

    g_2<ContactSearchResponse> requestToken(String token,
                                            int musicIndex,
                                            String initRequestId);

    /**
     * Declares IOException, which callers must handle, unlike requestToken and refreshToken.
     */
    x_2<ApiResponse<BaseErrorResponse>> streamEvents(
            String carId,
            String rearrange,
            long startTime,
            long pricePerTime) throws IOException;

    /**
     * Both tokens are Strings, so passing them in the wrong order compiles.
     */
    g_2<BaseErrorResponse> refreshToken(String accessToken,
                                        String refreshToken);
}
