/*
 * Gives callers one object for call and popup settings. Local reads and writes go straight to a
 * SettingsState store, and each SettingsApi call is forwarded to a remote SettingsApi, whose
 * Flowable is returned as is. Many accessor names differ from the store keys they touch, so a
 * getter and its matching setter are often spelled differently; each pairing is noted at its
 * method. Nothing is cached here, so every read shows the store's current value. The two
 * managed-login checks read the enterprise policy instead of either source.
 */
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

import io.reactivex.Flowable;

public class AccountRepository2 implements SettingsApi {

    /**
     * The single shared instance, built lazily by getInstance.
     */
    private static volatile AccountRepository2 instance;
    /**
     * Backing store for every local getter and setter, and the only target of clear().
     */
    private SettingsState local;
    /**
     * Receives every overridden SettingsApi call unchanged.
     */
    private SettingsApi remote;

    private AccountRepository2(SettingsState localDataSource, SettingsApi remoteDataSource) {
        this.local = localDataSource;
        this.remote = remoteDataSource;
    }

    /**
     * The first call wires CallSettingsDataSource and UserRemoteSource2 into the instance. Later
     * calls return that same object, so both sources stay fixed for as long as it lives.
     */
    public static AccountRepository2 getInstance() {
        if (instance == null) {
            instance = new AccountRepository2(CallSettingsDataSource.getInstance(), UserRemoteSource2.getInstance());
        }
        return instance;
    }

    /** An MDM-managed device signs in through its management (LoginAuthenticatePresenter.onResume). */
    public boolean isManagedLoginRequired() {
        // The policy is queried on each call rather than cached, so a change shows on the next
        // check.
        return com.dalmenex.v2.data.model.EnterprisePolicy.getInstance().isManaged();
    }

    /** The managed sign-in is done once the management names the device's user. */
    public boolean isManagedLoginDone() {
        // A null primary user gives false.
        return com.dalmenex.v2.data.model.EnterprisePolicy.getInstance().getPrimaryUser2() != null;
    }

    public boolean isAlpha() {
        // Reads the show-called-popup flag that setXi writes; isBool16 calls hasShowCalledPopup
        // instead.
        return local.isShowCalledPopup();
    }

    @Override
    public Flowable<ServerErrorResponse> getMemberInfo(String key, String value) {
        return remote.getMemberInfo(key, value);
    }

    public void setBeta(String beta) {
        // Stores the callback number that getTau returns.
        local.setCallbackNumber(beta);
    }

    @Override
    public Flowable<DalsaTecPickupResponse> checkLogin(EmptyRequest request) {
        return remote.checkLogin(request);
    }

    public long getGamma() {
        // This class only reads the popup hold time; nothing here writes it.
        return local.getCalledPopupHoldTime();
    }

    public boolean isDelta() {
        // Pairs with setBool1 on the JP prefix flag.
        return local.isPrefixJp();
    }

    public void setEpsilon(boolean epsilon) {
        // Writes the Avaya switch flag that isBool11 reads.
        local.setSwitchAvaya(epsilon);
    }

    public void setZeta(boolean zeta) {
        // Writes the St500 call flag that isBool17 reads.
        local.setSt500Call(zeta);
    }

    public void setEta(boolean eta) {
        // Writes the flag that isBool3 reads back.
        local.setAvailableInternationalSettings(eta);
    }

    public boolean isTheta() {
        // Reads the callback-uses-SIM flag that setBool9 writes.
        return local.isCallbackUseSim();
    }

    public boolean isIota() {
        // Reads the PBX called-popup flag that setBool10 writes; isBool15 calls
        // hasShowPbxCalledPopup instead.
        return local.isShowPbxCalledPopup();
    }

    public void setKappa(boolean kappa) {
        // Read back by isBool2.
        local.setSwitchJabber(kappa);
    }

    public void setLambda(boolean lambda) {
        // Read back by isBool5.
        local.setMotPhone(lambda);
    }

    public boolean isMu() {
        // Pairs with setBool7.
        return local.isSendCallingHistory();
    }

    public boolean isNu() {
        // Pairs with setPi.
        return local.isSwitchAgePhone();
    }

    public void setXi(boolean xi) {
        local.setShowCalledPopup(xi);
    }

    public void setOmicron(List<Prefix> omicron) {
        // Holds the international prefix list, which getGammaList reads back. It is stored apart
        // from the list behind getBetaList and setBetaList.
        local.setInternationalPrefixes(omicron);
    }

    public void setPi(boolean pi) {
        local.setSwitchAgePhone(pi);
    }

    public String getRho() {
        // Read-only here; this class has no setter for this value.
        return local.getVelroMexFinalSync();
    }

    public void setSigma(boolean sigma) {
        // Pairs with isPsi.
        local.setFirstVelroMex(sigma);
    }

    public String getTau() {
        return local.getCallbackNumber();
    }

    public void setUpsilon(boolean upsilon) {
        // Pairs with isBool13.
        local.setSwitchSmartp(upsilon);
    }

    @Override
    public Flowable<CallTransferResponse> getRegions() {
        return remote.getRegions();
    }

    @Override
    public Flowable<BaseErrorResponse> updateSettings(DialNumberInfo request) {
        return remote.updateSettings(request);
    }

    public boolean isPhi() {
        // Pairs with setBool14.
        return local.isBiometric();
    }

    public void setChi(String chi) {
        // Writes only the position; getOmega reads the alignment, which is a different stored
        // value.
        local.setCalledPopupPosition(chi);
    }

    public boolean isPsi() {
        return local.isFirstVelroMex();
    }

    public Alignment getOmega() {
        return local.getCalledPopupAlignment();
    }

    @Deprecated
    public List<VelroMex> getAllItems() {
        // Reads the list that setAllItems saves.
        return local.getAllItems();
    }

    public String getAlpha2() {
        // Returns the stored passcode as is.
        return local.getPasscode();
    }

    public void setBool1(boolean bool1) {
        local.setPrefixJp(bool1);
    }

    public List<Prefix> getBetaList() {
        return local.getPrefixes();
    }

    @Override
    public Flowable<ServiceErrorResponse> getVersionInfo(String key, String value, int number) {
        return remote.getVersionInfo(key, value, number);
    }

    public void setAllItems(List<VelroMex> items) {
        // store each item's position in the list before saving
        for (int i = 0; i < items.size(); i++) {
            // This changes the caller's own objects. A list of three items ends up with ids 0, 1
            // and 2, whatever ids they had before. An empty list skips the loop and is still
            // saved, and a null list throws on size().
            items.get(i).setId(i);
        }
        // Saving only after the loop means the store never receives the old ids.
        local.setAllItems(items);
    }

    public boolean isBool2() {
        return local.isSwitchJabber();
    }

    public void setStamp(long stamp) {
        // Pairs with getStamp.
        local.setStamp(stamp);
    }

    public List<Prefix> getGammaList() {
        return local.getInternationalPrefixes();
    }

    public boolean isBool3() {
        return local.isAvailableInternationalSettings();
    }

    public void setName(String name) {
        local.setName(name);
    }

    public boolean isBool4() {
        return local.isAnsweredUploadPhoneNumberRequest();
    }

    public void setMode(Alignment mode) {
        // Stored through the mode setter, apart from the called-popup alignment that getOmega
        // reads.
        local.setMode(mode);
    }

    public void setCount(long nbEntries) {
        // Stored through setCount; this class has no reader for it.
        local.setCount(nbEntries);
    }

    public List<VelroMex> getAllEntries() {
        // A separate store read from getAllItems.
        return local.getAllEntries();
    }

    @Override
    public Flowable<CallForwardResponse> getBanners() {
        return remote.getBanners();
    }

    public boolean isBool5() {
        return local.isMotPhone();
    }

    public void setBool6(boolean bool6) {
        // Pairs with isBool4.
        local.setAnsweredUploadPhoneNumberRequest(bool6);
    }

    public void setBool7(boolean bool7) {
        local.setSendCallingHistory(bool7);
    }

    public void setLabel(String label) {
        local.setLabel(label);
    }

    public void setBool8(boolean bool8) {
        // Pairs with isBool12.
        local.setChangePrefix(bool8);
    }

    public void setBool9(boolean bool9) {
        local.setCallbackUseSim(bool9);
    }

    public void clear() {
        // Wipes only the local store; no remote call is made.
        local.clear();
    }

    public void setBetaList(List<Prefix> betaList) {
        local.setPrefixes(betaList);
    }

    public void setBool10(boolean bool10) {
        local.setShowPbxCalledPopup(bool10);
    }

    public boolean isBool11() {
        return local.isSwitchAvaya();
    }

    public boolean isBool12() {
        return local.isChangePrefix();
    }

    public boolean isBool13() {
        return local.isSwitchSmartp();
    }

    public void setBool14(boolean bool14) {
        local.setBiometric(bool14);
    }

    @Override
    public Flowable<BaseErrorResponse> submitFeedback(CallSettingRequest request) {
        return remote.submitFeedback(request);
    }

    public String getLabel() {
        return local.getLabel();
    }

    public boolean isBool15() {
        // Calls the store's has-check, not the is-flag that isIota reads.
        return local.hasShowPbxCalledPopup();
    }

    @Override
    public Flowable<PbxIntegrationUsageResponse> getTermsList() {
        return remote.getTermsList();
    }

    @Override
    public Flowable<BaseErrorResponse> saveSettings(DialNumberInfo request) {
        return remote.saveSettings(request);
    }

    public boolean isBool16() {
        // Calls the store's has-check, not the is-flag that isAlpha reads.
        return local.hasShowCalledPopup();
    }

    @Override
    public Flowable<PbxIntegrationUserTokenResponse> getNotices() {
        return remote.getNotices();
    }

    public boolean isBool17() {
        return local.isSt500Call();
    }

    public long getStamp() {
        return local.getStamp();
    }

}
