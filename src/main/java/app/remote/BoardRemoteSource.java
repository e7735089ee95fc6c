/*
 * Serves FileApi by running contact and registered-user searches against PhoneAppApi services
 * built by TokenManager. Each method first picks an API version through ApiVersionHelper, from
 * either the preferred version, the fixed section "all" or a caller-given section string. It then
 * calls one search endpoint and unwraps the result by flatMapping through
 * RxTransformers.ioScheduler(). Every method except uploadFile then also composes
 * RxTransformers.mainScheduler(). getInstance hands out one shared instance, and the class holds
 * no other state, so calls need no particular order.
 */
package app.remote;

import android.text.TextUtils;

import api.PhoneAppApi;
import api.TokenManager;

import app.util.ApiVersionHelper;

import com.dalmenex.v2.data.source.remote.response.ContactPagingResponse;
import com.dalmenex.v2.data.source.remote.response.RegisteredUserSearchResponse;

import remote.api.FileApi;
import io.reactivex.Flowable;
import app.rx.RxTransformers;

public class BoardRemoteSource implements FileApi {
    private static volatile BoardRemoteSource instance;

    private BoardRemoteSource() {
    }

    /**
     * The first call creates the instance and later calls return that same object; the private
     * constructor leaves this as the only way to get one.
     */
    public static BoardRemoteSource getInstance() {
        if (instance == null) {
            instance = new BoardRemoteSource();
        }
        return instance;
    }

    @Override
    public Flowable<ContactPagingResponse> uploadFile(long j, int i, String str) {
        // Builds the service for the preferred version instead of a section version, and forwards
        // j, the fixed 15, i and str in that order. It adds no RxTransformers.mainScheduler()
        // step, unlike the other methods here.
        return TokenManager.createServiceForVersion(ApiVersionHelper.getPreferredVersion())
                .getTagUsers(j, 15, i, str).flatMap(RxTransformers.ioScheduler());
    }

    @Override
    public Flowable<ContactPagingResponse> createFolder(String str, String str2, String keyword) {
        // The version comes from the fixed section "all", whatever the arguments are, so str does
        // not affect which service is built.
        PhoneAppApi api = TokenManager.createServiceForVersion(ApiVersionHelper.getVersionForSection("all"));
        // TextUtils.isEmpty runs first and counts null as empty, so str2.equals is only reached
        // for a non-empty str2. For example, str2 = "0" with keyword "" calls searchSimple(str,
        // 15), and str2 = "7" with keyword "ab" calls searchWord(str, "7", "ab", 15).
        if (TextUtils.isEmpty(str2) || str2.equals("0")) {
            // With no usable str2, an empty or null keyword picks searchSimple, and otherwise
            // searchSorted gets the keyword.
            return (TextUtils.isEmpty(keyword) ? api.searchSimple(str, 15) : api.searchSorted(str, keyword, 15))
                    .flatMap(RxTransformers.ioScheduler()).compose(RxTransformers.mainScheduler());
        } else {
            // With a real str2 filter, an empty or null keyword picks searchByWord, and otherwise
            // searchWord also gets the keyword.
            return (TextUtils.isEmpty(keyword) ? api.searchByWord(str, str2, 15) : api.searchWord(str, str2, keyword, 15))
                    .flatMap(RxTransformers.ioScheduler()).compose(RxTransformers.mainScheduler());
        }
    }

    @Override
    public Flowable<ContactPagingResponse> createShare(String str, String str2, String str3, String str4, String str5, String str6) {
        // str is used twice, once as the section for the version lookup and once as the first
        // endpoint argument; the fixed 15 goes between str5 and str6.
        return TokenManager.createServiceForVersion(ApiVersionHelper.getVersionForSection(str))
                .searchNamedResource(str, str2, str3, str4, str5, 15, str6)
                .flatMap(RxTransformers.ioScheduler()).compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<RegisteredUserSearchResponse> getFileInfo(String str, int i) {
        // Uses the default service with no version lookup, passing str and i before the fixed 15.
        return TokenManager.createDefaultService().getRegisteredUsers(str, i, 15)
                .flatMap(RxTransformers.ioScheduler()).compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<ContactPagingResponse> renameFile(String str, String str2, String str3, String str4, String str5) {
        // str drives the version as in createShare; the result reaches the search's list on the main thread, as createShare's does.
        return TokenManager.createServiceForVersion(ApiVersionHelper.getVersionForSection(str))
                .searchRegisteredUser(str, str2, str3, str4, 15, str5)
                .flatMap(RxTransformers.ioScheduler()).compose(RxTransformers.mainScheduler());
    }
}
