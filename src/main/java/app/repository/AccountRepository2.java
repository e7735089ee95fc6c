package app.repository;

import app.contract.SettingsState;
import app.model.enums.Alignment;
import app.remote.UserRemoteSource2;
import com.dalmenex.v2.data.model.Prefix;
import com.dalmenex.v2.data.model.VelroMex;
import com.dalmenex.v2.data.source.local.datasource.CallSettingsDataSource;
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

import java.util.List;

import nb.g_2;

/**
 * Facade over two sources: the SettingsState methods read and write through local, and the
 * SettingsApi calls go to remote. Nothing is cached or converted here. Each result comes straight
 * from the source that produced it, and any exception from a source reaches the caller unchanged.
 */
public class AccountRepository2 implements SettingsState, SettingsApi {

    private static volatile AccountRepository2 instance;
    private SettingsState local;
    private SettingsApi remote;

    private AccountRepository2(SettingsState localDataSource, SettingsApi remoteDataSource) {
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }

    /**
     * Builds the single instance on the first call, with CallSettingsDataSource as local and
     * UserRemoteSource2 as remote. Later calls return that same object. The constructor is private
     * and the fields are assigned nowhere else, so both sources stay fixed for the life of the
     * instance.
     */
    public static AccountRepository2 getInstance() {
        if (instance == null) {
            instance = new AccountRepository2(CallSettingsDataSource.getInstance(), UserRemoteSource2.getInstance());
        }
        return instance;
    }

    @Override
    public boolean isAlpha() {
        return local.isAlpha();
    }

    @Override
    public g_2<ServerErrorResponse> getMemberInfo(String key, String value) {
        return remote.getMemberInfo(key, value);
    }

    @Override
    public void setBeta(String beta) {
        local.setBeta(beta);
    }

    @Override
    public g_2<DalsaTecPickupResponse> checkLogin(EmptyRequest request) {
        return remote.checkLogin(request);
    }

    @Override
    public long getGamma() {
        return local.getGamma();
    }

    @Override
    public boolean isDelta() {
        return local.isDelta();
    }

    @Override
    public void setEpsilon(boolean epsilon) {
        local.setEpsilon(epsilon);
    }

    @Override
    public void setZeta(boolean zeta) {
        local.setZeta(zeta);
    }

    @Override
    public void setEta(boolean eta) {
        local.setEta(eta);
    }

    @Override
    public boolean isTheta() {
        return local.isTheta();
    }

    @Override
    public boolean isIota() {
        return local.isIota();
    }

    @Override
    public void setKappa(boolean kappa) {
        local.setKappa(kappa);
    }

    @Override
    public void setLambda(boolean lambda) {
        local.setLambda(lambda);
    }

    @Override
    public boolean isMu() {
        return local.isMu();
    }

    @Override
    public boolean isNu() {
        return local.isNu();
    }

    @Override
    public void setXi(boolean xi) {
        local.setXi(xi);
    }

    @Override
    public void setOmicron(List<Prefix> omicron) {
        local.setOmicron(omicron);
    }

    @Override
    public void setPi(boolean pi) {
        local.setPi(pi);
    }

    @Override
    public String getRho() {
        return local.getRho();
    }

    @Override
    public void setSigma(boolean sigma) {
        local.setSigma(sigma);
    }

    @Override
    public String getTau() {
        return local.getTau();
    }

    @Override
    public void setUpsilon(boolean upsilon) {
        local.setUpsilon(upsilon);
    }

    @Override
    public g_2<CallTransferResponse> getRegions() {
        return remote.getRegions();
    }

    @Override
    public g_2<BaseErrorResponse> updateSettings(DialNumberInfo request) {
        return remote.updateSettings(request);
    }

    @Override
    public boolean isPhi() {
        return local.isPhi();
    }

    @Override
    public void setChi(String chi) {
        local.setChi(chi);
    }

    @Override
    public boolean isPsi() {
        return local.isPsi();
    }

    @Override
    public Alignment getOmega() {
        return local.getOmega();
    }

    /**
     * Deprecated, but it still forwards to local exactly like the other getters.
     */
    @Override
    @Deprecated
    public List<VelroMex> getAllItems() {
        return local.getAllItems();
    }

    @Override
    public String getAlpha2() {
        return local.getAlpha2();
    }

    @Override
    public void setBool1(boolean bool1) {
        local.setBool1(bool1);
    }

    @Override
    public List<Prefix> getBetaList() {
        return local.getBetaList();
    }

    @Override
    public g_2<ServiceErrorResponse> getVersionInfo(String key, String value, int number) {
        return remote.getVersionInfo(key, value, number);
    }

    /**
     * Overwrites the id of every item with its index before handing the list to local, so the
     * stored order is carried in the ids. For example, a list of three items leaves them with ids
     * 0, 1 and 2, whatever ids they held before. The items are changed in place, so the caller's
     * own objects see the new ids too. An empty list skips the loop and is passed on empty. A null
     * list throws NullPointerException before local is reached.
     */
    @Override
    public void setAllItems(List<VelroMex> items) {
        // store each item's position in the list before saving
        for (int i = 0; i < items.size(); i++) {
            // Ids follow the list's order at this moment, so any reordering must happen before
            // this call, not after.
            items.get(i).setId(i);
        }
        // Saving only after the loop means local never receives a list that still has old ids. If
        // setId throws partway, nothing is saved, but the earlier items already carry their new
        // ids.
        local.setAllItems(items);
    }

    @Override
    public boolean isBool2() {
        return local.isBool2();
    }

    @Override
    public void setStamp(long stamp) {
        local.setStamp(stamp);
    }

    @Override
    public List<Prefix> getGammaList() {
        return local.getGammaList();
    }

    @Override
    public boolean isBool3() {
        return local.isBool3();
    }

    @Override
    public void setName(String name) {
        local.setName(name);
    }

    @Override
    public boolean isBool4() {
        return local.isBool4();
    }

    @Override
    public void setMode(Alignment mode) {
        local.setMode(mode);
    }

    @Override
    public void setCount(long nbEntries) {
        local.setCount(nbEntries);
    }

    @Override
    public List<VelroMex> getAllEntries() {
        return local.getAllEntries();
    }

    @Override
    public g_2<CallForwardResponse> getBanners() {
        return remote.getBanners();
    }

    @Override
    public boolean isBool5() {
        return local.isBool5();
    }

    @Override
    public void setBool6(boolean bool6) {
        local.setBool6(bool6);
    }

    @Override
    public void setBool7(boolean bool7) {
        local.setBool7(bool7);
    }

    @Override
    public void setLabel(String label) {
        local.setLabel(label);
    }

    @Override
    public void setBool8(boolean bool8) {
        local.setBool8(bool8);
    }

    @Override
    public void setBool9(boolean bool9) {
        local.setBool9(bool9);
    }

    @Override
    public void clear() {
        local.clear();
    }

    @Override
    public void setBetaList(List<Prefix> betaList) {
        local.setBetaList(betaList);
    }

    @Override
    public void setBool10(boolean bool10) {
        local.setBool10(bool10);
    }

    @Override
    public boolean isBool11() {
        return local.isBool11();
    }

    @Override
    public boolean isBool12() {
        return local.isBool12();
    }

    @Override
    public boolean isBool13() {
        return local.isBool13();
    }

    @Override
    public void setBool14(boolean bool14) {
        local.setBool14(bool14);
    }

    @Override
    public g_2<BaseErrorResponse> submitFeedback(CallSettingRequest request) {
        return remote.submitFeedback(request);
    }

    @Override
    public String getLabel() {
        return local.getLabel();
    }

    @Override
    public boolean isBool15() {
        return local.isBool15();
    }

    @Override
    public g_2<PbxIntegrationUsageResponse> getTermsList() {
        return remote.getTermsList();
    }

    @Override
    public g_2<BaseErrorResponse> saveSettings(DialNumberInfo request) {
        return remote.saveSettings(request);
    }

    @Override
    public boolean isBool16() {
        return local.isBool16();
    }

    @Override
    public g_2<PbxIntegrationUserTokenResponse> getNotices() {
        return remote.getNotices();
    }

    @Override
    public boolean isBool17() {
        return local.isBool17();
    }

    @Override
    public long getStamp() {
        return local.getStamp();
    }

}
