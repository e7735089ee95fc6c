/*
 * Implements SearchApi by picking one of several list endpoints from which filters are present,
 * then unwrapping the reply through ioScheduler() and delivering it through mainScheduler().
 * Emptiness is tested with TextUtils.isEmpty, so null and "" count alike. Every request asks for
 * pages of 15.
 */
package app.remote;

import app.api.ApiResponse;
import app.rx.RxTransformers;

import android.text.TextUtils;

import api.TokenManager;

import com.dalmenex.v2.data.source.remote.response.CompanySearchResponse;
import com.dalmenex.v2.data.source.remote.response.DivisionContactResponse;
import com.dalmenex.v2.data.source.remote.response.DivisionListResponse;

import io.reactivex.Flowable;

import remote.api.SearchApi;

public class ListPageSource implements SearchApi {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private volatile static ListPageSource INSTANCE = null;

    public static ListPageSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ListPageSource();
        }
        return INSTANCE;
    }

    /**
     * A non-zero divisionId scopes the search to that division, and needSummary is then ignored.
     * With divisionId 0, needSummary selects between two families of endpoints. Within each case,
     * the presence of query and sortQuery picks one of four variants.
     */
    @Override
    public Flowable<DivisionContactResponse> searchRecords(String appKey, long divisionId, int offset,
                                                      String query, String sortQuery, Boolean needSummary) {

        Flowable<ApiResponse<DivisionContactResponse>> responseObservable;

        // Division-scoped branch: no query and no sort gives getLbcContactsByDivision, a sort
        // alone gives getLbcContactsByFolder, a query alone gives getLbcContactsByDivisionWord,
        // and both give getLbcContactsFull.
        if (divisionId != 0) {
            if (TextUtils.isEmpty(query)) {
                if (TextUtils.isEmpty(sortQuery)) {
                    responseObservable = TokenManager.createDefaultService().getLbcContactsByDivision(appKey, divisionId, 15, offset);
                } else {
                    responseObservable = TokenManager.createDefaultService().getLbcContactsByFolder(appKey, divisionId, 15, offset, sortQuery);
                }
            } else {
                if (TextUtils.isEmpty(sortQuery)) {
                    responseObservable = TokenManager.createDefaultService().getLbcContactsByDivisionWord(appKey, divisionId, 15, offset, query);
                } else {
                    responseObservable = TokenManager.createDefaultService().getLbcContactsFull(appKey, divisionId, 15, offset, query, sortQuery);
                }
            }
        } else {
            // Unboxes needSummary here. For example, divisionId 0, needSummary true, query "abc"
            // and an empty sortQuery lead to getLbcContactsWord(appKey, 15, offset, "abc").
            if (!needSummary) {
                if (TextUtils.isEmpty(query)) {
                    if (TextUtils.isEmpty(sortQuery)) {
                        responseObservable = TokenManager.createDefaultService().getLbcContactsBasic(appKey, 15, offset);
                    } else {
                        responseObservable = TokenManager.createDefaultService().getLbcContactsSortedList(appKey, 15, offset, sortQuery);
                    }
                } else {
                    if (TextUtils.isEmpty(sortQuery)) {
                        responseObservable = TokenManager.createDefaultService().getLbcContactsByWord(appKey, 15, offset, query);
                    } else {
                        responseObservable = TokenManager.createDefaultService().getLbcContactsSearch(appKey, 15, offset, query, sortQuery);
                    }
                }
            } else {
                if (TextUtils.isEmpty(query)) {
                    if (TextUtils.isEmpty(sortQuery)) {
                        responseObservable = TokenManager.createDefaultService().getLbcContactsBasicPage(appKey, 15, offset);
                    } else {
                        responseObservable = TokenManager.createDefaultService().getLbcContactsSorted(appKey, 15, offset, sortQuery);
                    }
                } else {
                    if (TextUtils.isEmpty(sortQuery)) {
                        responseObservable = TokenManager.createDefaultService().getLbcContactsWord(appKey, 15, offset, query);
                    } else {
                        responseObservable = TokenManager.createDefaultService().getLbcContactsSortedBy(appKey, 15, offset, query, sortQuery);
                    }
                }
            }
        }

        return responseObservable
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<DivisionListResponse> fetchPage(String appKey, long groupId, int offset) {
        // A groupId of 0 lists all divisions; any other value reads the divisions under that id.
        Flowable<ApiResponse<DivisionListResponse>> contactListResponseObservable;
        if (groupId == 0) {
            contactListResponseObservable = TokenManager.createDefaultService().getLbcDivisions(appKey, 15, offset);
        } else {
            contactListResponseObservable = TokenManager.createDefaultService().getLbcDivisionById(appKey, groupId, 15, offset);
        }
        return contactListResponseObservable
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }

    @Override
    public Flowable<CompanySearchResponse> requestStatus(int offset, String query, String sortQuery) {
        // Company search without an app key or division. The query and sortQuery emptiness checks
        // choose among four endpoints: paged, sorted, simple, and both filters.
        Flowable<ApiResponse<CompanySearchResponse>> observable;
        if (TextUtils.isEmpty(query)) {
            if (TextUtils.isEmpty(sortQuery)) {
                observable = TokenManager.createDefaultService().getLbcsPaged(15, offset);
            } else {
                observable = TokenManager.createDefaultService().getLbcsSorted(15, offset, sortQuery);
            }
        } else {
            if (TextUtils.isEmpty(sortQuery)) {
                observable = TokenManager.createDefaultService().getLbcsSimple(15, offset, query);
            } else {
                observable = TokenManager.createDefaultService().getLbcsOn(15, offset, query, sortQuery);
            }
        }
        return observable
                .flatMap(RxTransformers.ioScheduler())
                .compose(RxTransformers.mainScheduler());
    }
}
