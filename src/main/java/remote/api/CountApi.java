package remote.api;

import com.dalmenex.v2.data.source.remote.response.ContactDownloadItemsResponse;
import com.dalmenex.v2.data.source.remote.response.ContactCountResponse;
import com.dalmenex.v2.data.source.remote.response.ContactDownloadResponse;

import nb.g_2;

/**
 * Count calls.
 */
public interface CountApi {

    /**
     * fetchCounts and fetchCountsSince both take (long, int), so swapping one call for the other
     * still compiles.
     */
    g_2<ContactDownloadResponse> fetchCounts(long facilityId, int departmentId);

    g_2<ContactDownloadResponse> fetchCountsSince(long facilityId, int reportId);

    g_2<ContactCountResponse> fetchStatus();

    g_2<ContactDownloadItemsResponse> fetchDetail(String startDate);

    g_2<ContactDownloadResponse> fetchSummaryByType(int questionType);
}
