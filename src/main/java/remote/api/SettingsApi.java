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

import nb.g_2;

/**
 * Settings calls.
 */
public interface SettingsApi {

    /**
     * A request object is passed even though its type is EmptyRequest.
     */
    g_2<DalsaTecPickupResponse> checkLogin(EmptyRequest emptyRequest);

    g_2<CallTransferResponse> getRegions();

    g_2<ServiceErrorResponse> getVersionInfo(String type,
                                             String token,
                                             int pricePerTime);

    g_2<PbxIntegrationUserTokenResponse> getNotices();

    /**
     * updateSettings and saveSettings share the same signature and response type.
     */
    g_2<BaseErrorResponse> updateSettings(DialNumberInfo email);

    g_2<BaseErrorResponse> saveSettings(DialNumberInfo email);

    /**
     * Both ids are Strings, so passing them in the wrong order compiles.
     */
    g_2<ServerErrorResponse> getMemberInfo(String companyId, String partnerId);

    g_2<PbxIntegrationUsageResponse> getTermsList();

    g_2<CallForwardResponse> getBanners();

    g_2<BaseErrorResponse> submitFeedback(CallSettingRequest request);
}
