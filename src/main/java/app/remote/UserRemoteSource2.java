/*
 * Exposes call-setting and integration endpoints through SettingsApi, where each method makes one
 * forwarded request with no branching. checkLogin and getRegions read the pickup and transfer
 * settings, and getVersionInfo writes a CUCM transfer setting. updateSettings and saveSettings
 * post the same DialNumberInfo type to two different callback endpoints. getTermsList and
 * getNotices read the OAuth2 status and token.
 */
package app.remote;

import api.TokenManager;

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

import remote.api.SettingsApi;
import io.reactivex.Flowable;
import app.rx.RxTransformers;

/**
 * Every method uses TokenManager's default service and chains flatMap(RxTransformers.ioScheduler()) then compose(RxTransformers.mainScheduler()), in
 * that order. The method names differ from the endpoints they call, so go by the service method
 * each one invokes.
 */
public class UserRemoteSource2 implements SettingsApi {
    private static volatile UserRemoteSource2 instance;

    /**
     * The first call creates the instance and later calls return it.
     */
    public static UserRemoteSource2 getInstance() {
        if (instance == null) {
            instance = new UserRemoteSource2();
        }
        return instance;
    }

    @Override
    public Flowable<ServerErrorResponse> getMemberInfo(String str, String str2) {
        // Writes through updateRalviRexSetting with str and str2. getBanners reads from the
        // matching getRalviRexSetting.
        return TokenManager.createDefaultService()
                .updateRalviRexSetting(str, str2)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<DalsaTecPickupResponse> checkLogin(EmptyRequest emptyRequest) {
        // Calls getDalsaTecPickup with no arguments, so nothing from emptyRequest reaches the
        // request.
        return TokenManager.createDefaultService()
                .getDalsaTecPickup()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<CallTransferResponse> getRegions() {
        // Reads the transfer setting through getTransferSetting.
        return TokenManager.createDefaultService()
                .getTransferSetting()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<BaseErrorResponse> updateSettings(DialNumberInfo dialNumberInfo) {
        // Posts dialNumberInfo to createCucmCallBack. saveSettings sends the same type to
        // postApihCallBack instead.
        return TokenManager.createDefaultService()
                .createCucmCallBack(dialNumberInfo)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<ServiceErrorResponse> getVersionInfo(String str, String str2, int i) {
        // Forwards str, str2 and i in that order to updateCucmTransferSetting. The result is a
        // ServiceErrorResponse, unlike the BaseErrorResponse returned by the callback posts.
        return TokenManager.createDefaultService()
                .updateCucmTransferSetting(str, str2, i)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<CallForwardResponse> getBanners() {
        return TokenManager.createDefaultService()
                .getRalviRexSetting()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<BaseErrorResponse> submitFeedback(CallSettingRequest callSettingRequest) {
        // Posts a CallSettingRequest to postPbxApiCallBack.
        return TokenManager.createDefaultService()
                .postPbxApiCallBack(callSettingRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<PbxIntegrationUsageResponse> getTermsList() {
        // Reads the OAuth2 status from getOauth2Status as a PbxIntegrationUsageResponse.
        return TokenManager.createDefaultService()
                .getOauth2Status()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<BaseErrorResponse> saveSettings(DialNumberInfo dialNumberInfo) {
        // Posts dialNumberInfo to postApihCallBack.
        return TokenManager.createDefaultService()
                .postApihCallBack(dialNumberInfo)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<PbxIntegrationUserTokenResponse> getNotices() {
        // Reads the OAuth2 token from getOauth2Token as a PbxIntegrationUserTokenResponse.
        return TokenManager.createDefaultService()
                .getOauth2Token()
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }
}
