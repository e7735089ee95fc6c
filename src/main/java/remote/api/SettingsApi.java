/*
 * Declares ten settings, notice and integration calls, each returning an RxJava Flowable typed by
 * its response class.
 */
package remote.api;

import com.dalmenex.v2.data.source.remote.request.CallSettingRequest;
import com.dalmenex.v2.data.source.remote.request.DialNumberInfo;
import com.dalmenex.v2.data.source.remote.request.EmptyRequest;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.CallForwardResponse;
import com.dalmenex.v2.data.source.remote.response.CallTransferResponse;
import com.dalmenex.v2.data.source.remote.response.DalsaTecPickupResponse;
import com.dalmenex.v2.data.source.remote.response.PbxIntegrationUsageResponse;
import com.dalmenex.v2.data.source.remote.response.PbxIntegrationUserTokenResponse;
import com.dalmenex.v2.data.source.remote.response.ServerErrorResponse;
import com.dalmenex.v2.data.source.remote.response.ServiceErrorResponse;

import io.reactivex.Flowable;

public interface SettingsApi {

    /**
     * Sends an EmptyRequest body rather than taking no argument.
     */
    Flowable<DalsaTecPickupResponse> checkLogin(EmptyRequest emptyRequest);

    Flowable<CallTransferResponse> getRegions();

    /**
     * The two Strings come before the int, so type and token can be swapped without a compile
     * error.
     */
    Flowable<ServiceErrorResponse> getVersionInfo(String type,
                                             String token,
                                             int pricePerTime);

    Flowable<PbxIntegrationUserTokenResponse> getNotices();

    /**
     * updateSettings and saveSettings share one signature, a DialNumberInfo in and a
     * BaseErrorResponse out, so only the method name separates them.
     */
    Flowable<BaseErrorResponse> updateSettings(DialNumberInfo email);

    Flowable<BaseErrorResponse> saveSettings(DialNumberInfo email);

    /**
     * Both ids are Strings here, unlike the long ids in other calls, and their order is unchecked.
     */
    Flowable<ServerErrorResponse> getMemberInfo(String companyId, String partnerId);

    Flowable<PbxIntegrationUsageResponse> getTermsList();

    Flowable<CallForwardResponse> getBanners();

    Flowable<BaseErrorResponse> submitFeedback(CallSettingRequest request);
}
