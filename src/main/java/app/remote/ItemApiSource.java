/*
 * Maps ChatRoomApi calls onto contact-detail and contact-group endpoints. The save methods build a
 * multipart request by passing each Contact2 field through AppHelper.parseUriOrNull, followed by
 * an optional image part. listRooms picks the read endpoint from a type code: 1 selects the common
 * endpoint, 2 the personal endpoint, and any other value the user endpoint. Deletes return
 * Completables, while the other calls return Flowables of the unwrapped payload.
 */
package app.remote;

import app.model.tenant.PersonalInfo;
import app.model.tenant.TenantTags;
import app.rx.RxTransformers;
import app.util.ApiVersionHelper;
import app.util.AppHelper;

import api.TokenManager;

import com.dalmenex.v2.data.model.Contact2;
import com.dalmenex.v2.data.source.remote.request.GroupIdsRequest;
import com.dalmenex.v2.data.source.remote.request.ProfileRequest;
import com.dalmenex.v2.data.source.remote.response.ApiErrorResponse;
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse;
import com.dalmenex.v2.data.source.remote.response.ContactListResponse;
import com.dalmenex.v2.data.source.remote.response.GroupListResponse;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import remote.api.ChatRoomApi;

import okhttp3.MultipartBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Contact detail and contact group calls. Each call builds a fresh service from TokenManager and
 * applies RxTransformers.ioScheduler() and then mainScheduler(). The exceptions are observeRoom
 * and removeRoom, which chain Schedulers and AndroidSchedulers instead.
 */
public class ItemApiSource implements ChatRoomApi {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static volatile ItemApiSource INSTANCE = null;

    private ItemApiSource() {
    }

    /**
     * Builds the instance on the first call and returns that same object afterwards.
     */
    public static ItemApiSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ItemApiSource();
        }
        return INSTANCE;
    }

    /**
     * Looks up a user by account id using the tab-0 version.
     */
    @Override
    public Flowable<Contact2> findRoom(String accountId) {
        return TokenManager.createServiceForVersion(ApiVersionHelper.getVersionForTab(0))
                .getUserByAccountId(accountId)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Sends the profile request to updateMyPersonalInfo and emits the returned PersonalInfo.
     */
    @Override
    public Flowable<PersonalInfo> queryItems(ProfileRequest personalInfoRequest) {
        return TokenManager.createDefaultService()
                .updateMyPersonalInfo(personalInfoRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Saves through updateContactDetail using the explicit id argument rather than
     * dataBean.getId(). The arguments are positional and mostly the same type, so reordering them
     * would shift values into the wrong fields without a compile error. deleteImage and sortScore
     * go through String.valueOf first, so a false flag is sent as "false".
     */
    @Override
    public Flowable<ApiErrorResponse> updateRoom(long id, Contact2 dataBean, MultipartBody.Part part) {
        return TokenManager.createDefaultService()
                .updateContactDetail(
                        id,
                        AppHelper.parseUriOrNull(dataBean.getFullname()),
                        AppHelper.parseUriOrNull(dataBean.getFullnameKana()),
                        AppHelper.parseUriOrNull(dataBean.getFullnameAlphabet()),
                        AppHelper.parseUriOrNull(dataBean.getPhoneNum()),
                        AppHelper.parseUriOrNull(dataBean.getMobileNum()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyMobileNum()),
                        AppHelper.parseUriOrNull(dataBean.getPersonalMobileNum()),
                        AppHelper.parseUriOrNull(dataBean.getFaxNum()),
                        AppHelper.parseUriOrNull(dataBean.getEmail1()),
                        AppHelper.parseUriOrNull(dataBean.getEmail2()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyName()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyZipcode()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyNameKana()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyPhoneNum()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyAddress1()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyAddress2()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionName()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionNameKana()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionZipcode()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionAddress1()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionAddress2()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionPhoneNum()),
                        AppHelper.parseUriOrNull(dataBean.getPosition()),
                        AppHelper.parseUriOrNull(dataBean.getComment()),
                        AppHelper.parseUriOrNull(dataBean.getRemarks()),
                        AppHelper.parseUriOrNull(dataBean.getSkill()),
                        AppHelper.parseUriOrNull(dataBean.getWebUrl()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionUrl()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyUrl()),
                        AppHelper.parseUriOrNull(String.valueOf(dataBean.isDeleteImage())),
                        AppHelper.parseUriOrNull(String.valueOf(dataBean.getSortScore())),
                        part
                )
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Fetches PersonalInfo for the given contact group id.
     */
    @Override
    public Flowable<PersonalInfo> fetchSummary(long contactGroupId) {
        return TokenManager.createDefaultService()
                .getPersonalInfo(contactGroupId)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Saves through updatePersonalDetail, taking the id from the bean itself. The field order
     * matches updateRoom and must stay aligned with the service's parameter order.
     */
    @Override
    public Flowable<ApiErrorResponse> createRoom(Contact2 dataBean, MultipartBody.Part part) {
        return TokenManager.createDefaultService()
                .updatePersonalDetail(
                        dataBean.getId(),
                        AppHelper.parseUriOrNull(dataBean.getFullname()),
                        AppHelper.parseUriOrNull(dataBean.getFullnameKana()),
                        AppHelper.parseUriOrNull(dataBean.getFullnameAlphabet()),
                        AppHelper.parseUriOrNull(dataBean.getPhoneNum()),
                        AppHelper.parseUriOrNull(dataBean.getMobileNum()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyMobileNum()),
                        AppHelper.parseUriOrNull(dataBean.getPersonalMobileNum()),
                        AppHelper.parseUriOrNull(dataBean.getFaxNum()),
                        AppHelper.parseUriOrNull(dataBean.getEmail1()),
                        AppHelper.parseUriOrNull(dataBean.getEmail2()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyName()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyZipcode()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyNameKana()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyPhoneNum()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyAddress1()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyAddress2()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionName()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionNameKana()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionZipcode()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionAddress1()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionAddress2()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionPhoneNum()),
                        AppHelper.parseUriOrNull(dataBean.getPosition()),
                        AppHelper.parseUriOrNull(dataBean.getComment()),
                        AppHelper.parseUriOrNull(dataBean.getRemarks()),
                        AppHelper.parseUriOrNull(dataBean.getSkill()),
                        AppHelper.parseUriOrNull(dataBean.getWebUrl()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionUrl()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyUrl()),
                        AppHelper.parseUriOrNull(String.valueOf(dataBean.isDeleteImage())),
                        AppHelper.parseUriOrNull(String.valueOf(dataBean.getSortScore())),
                        part
                )
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Deletes the personal detail record with the bean's id. It is subscribed on Schedulers.io()
     * and completion arrives on the Android main thread.
     */
    @Override
    public Completable observeRoom(Contact2 recordInfo) {
        return TokenManager.createDefaultService().deletePersonalDetail(recordInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves through updatePersonalFolderDetail with a caller-given id and the same positional
     * field list as the other save methods.
     */
    @Override
    public Flowable<ApiErrorResponse> replaceRoom(long id, Contact2 dataBean, MultipartBody.Part part) {
        return TokenManager.createDefaultService()
                .updatePersonalFolderDetail(
                        id,
                        AppHelper.parseUriOrNull(dataBean.getFullname()),
                        AppHelper.parseUriOrNull(dataBean.getFullnameKana()),
                        AppHelper.parseUriOrNull(dataBean.getFullnameAlphabet()),
                        AppHelper.parseUriOrNull(dataBean.getPhoneNum()),
                        AppHelper.parseUriOrNull(dataBean.getMobileNum()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyMobileNum()),
                        AppHelper.parseUriOrNull(dataBean.getPersonalMobileNum()),
                        AppHelper.parseUriOrNull(dataBean.getFaxNum()),
                        AppHelper.parseUriOrNull(dataBean.getEmail1()),
                        AppHelper.parseUriOrNull(dataBean.getEmail2()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyName()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyZipcode()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyNameKana()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyPhoneNum()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyAddress1()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyAddress2()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionName()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionNameKana()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionZipcode()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionAddress1()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionAddress2()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionPhoneNum()),
                        AppHelper.parseUriOrNull(dataBean.getPosition()),
                        AppHelper.parseUriOrNull(dataBean.getComment()),
                        AppHelper.parseUriOrNull(dataBean.getRemarks()),
                        AppHelper.parseUriOrNull(dataBean.getSkill()),
                        AppHelper.parseUriOrNull(dataBean.getWebUrl()),
                        AppHelper.parseUriOrNull(dataBean.getDivisionUrl()),
                        AppHelper.parseUriOrNull(dataBean.getCompanyUrl()),
                        AppHelper.parseUriOrNull(String.valueOf(dataBean.isDeleteImage())),
                        AppHelper.parseUriOrNull(String.valueOf(dataBean.getSortScore())),
                        part
                )
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * The version comes from the type used as a tab index. For example, type 2 with id 7 calls
     * getPersonalDetail(7) at the tab-2 version, while type 0 or 3 falls through to getUserById.
     */
    @Override
    public Flowable<Contact2> listRooms(long id, int type) {
        String version = ApiVersionHelper.getVersionForTab(type);

        Flowable<app.api.ApiResponse<Contact2>> contactDetailInfoObservable;
        if (type == 1) {
            contactDetailInfoObservable = TokenManager.createServiceForVersion(version).getCommonDetail(id);
        } else if (type == 2) {
            contactDetailInfoObservable = TokenManager.createServiceForVersion(version).getPersonalDetail(id);
        } else {
            contactDetailInfoObservable = TokenManager.createServiceForVersion(version).getUserById(id);
        }
        // The explicit type witness pins ioScheduler() to Contact2 so the flatMap result keeps
        // that element type.
        return contactDetailInfoObservable
                .flatMap(RxTransformers.<Contact2>ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Deletes the common detail record with the bean's id, with the same io/main-thread scheduling
     * as observeRoom.
     */
    @Override
    public Completable watchRoom(Contact2 infoBean) {
        return TokenManager.createDefaultService()
                .deleteCommonDetail(infoBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves through updateCommonDetail with the id from the bean, the same field order as the
     * other save methods, and the optional image part last.
     */
    @Override
    public Flowable<ApiErrorResponse> saveRoom(Contact2 contactDetailInfo, MultipartBody.Part part) {
        return TokenManager.createDefaultService()
                .updateCommonDetail(
                        contactDetailInfo.getId(),
                        AppHelper.parseUriOrNull(contactDetailInfo.getFullname()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getFullnameKana()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getFullnameAlphabet()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getPhoneNum()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getMobileNum()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getCompanyMobileNum()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getPersonalMobileNum()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getFaxNum()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getEmail1()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getEmail2()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getCompanyName()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getCompanyZipcode()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getCompanyNameKana()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getCompanyPhoneNum()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getCompanyAddress1()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getCompanyAddress2()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getDivisionName()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getDivisionNameKana()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getDivisionZipcode()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getDivisionAddress1()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getDivisionAddress2()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getDivisionPhoneNum()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getPosition()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getComment()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getRemarks()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getSkill()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getWebUrl()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getDivisionUrl()),
                        AppHelper.parseUriOrNull(contactDetailInfo.getCompanyUrl()),
                        AppHelper.parseUriOrNull(String.valueOf(contactDetailInfo.isDeleteImage())),
                        AppHelper.parseUriOrNull(String.valueOf(contactDetailInfo.getSortScore())),
                        part
                )
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Issues the same getIbashoFloors request at the current version as ApiSource.getMessage.
     */
    @Override
    public Flowable<ContactListResponse> getRoomDetail(String roomId) {
        return TokenManager.createServiceForVersion(ApiVersionHelper.getCurrentVersion())
                .getIbashoFloors(roomId)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Reads the personal info tags for the given id.
     */
    @Override
    public Flowable<TenantTags> getRoomInfo(String roomId) {
        return TokenManager.createDefaultService().getPersonalInfoTags(roomId)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Reads the contact groups for the given contact id through getContactGroups.
     */
    @Override
    public Flowable<GroupListResponse> deleteRoom(long id) {
        return TokenManager.createDefaultService().getContactGroups(id)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    /**
     * Writes group membership for the contact; it pairs with deleteRoom, which reads the same
     * data.
     */
    @Override
    public Flowable<BaseErrorResponse> patchRoom(long id, GroupIdsRequest groupRequest) {
        return TokenManager.createDefaultService().updateContactGroups(id, groupRequest)
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }
}
