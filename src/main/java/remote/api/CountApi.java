/*
 * Declares five count and download calls, each returning an RxJava Flowable; fetchCounts and
 * fetchCountsSince take the same long and int arguments and emit ContactDownloadResponse, as does
 * fetchSummaryByType.
 */
package remote.api;

import com.dalmenex.v2.data.source.remote.response.ContactDownloadItemsResponse;
import com.dalmenex.v2.data.source.remote.response.ContactCountResponse;
import com.dalmenex.v2.data.source.remote.response.ContactDownloadResponse;

import io.reactivex.Flowable;

public interface CountApi {

    Flowable<ContactDownloadResponse> fetchCounts(long facilityId, int departmentId);

    Flowable<ContactDownloadResponse> fetchCountsSince(long facilityId, int reportId);

    Flowable<ContactCountResponse> fetchStatus();

    Flowable<ContactDownloadItemsResponse> fetchDetail(String startDate);

    Flowable<ContactDownloadResponse> fetchSummaryByType(int questionType);
}
