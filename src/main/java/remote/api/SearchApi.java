/*
 * Declares three search calls that take keyword, paging, sorting and date arguments.
 */
package remote.api;

import com.dalmenex.v2.data.source.remote.response.CompanySearchResponse;
import com.dalmenex.v2.data.source.remote.response.DivisionContactResponse;
import com.dalmenex.v2.data.source.remote.response.DivisionListResponse;

import io.reactivex.Flowable;

/**
 * Search calls. Each returns a Flowable typed by its response class.
 */
public interface SearchApi {

    /**
     * includeAny is a boxed Boolean, so null is accepted where a primitive flag would need a
     * value; sortField and sortDirection are plain Strings.
     */
    Flowable<DivisionContactResponse> searchRecords(
            String keyword,
            long partnerId,
            int pageSize,
            String sortField,
            String sortDirection,
            Boolean includeAny);

    Flowable<DivisionListResponse> fetchPage(
            String name,
            long companyId,
            int pageSize);

    /**
     * sinceTimestamp and targetDate are Strings, so nothing here checks their format.
     */
    Flowable<CompanySearchResponse> requestStatus(
            int departmentId,
            String sinceTimestamp,
            String targetDate);
}
