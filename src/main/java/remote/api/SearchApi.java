package remote.api;

import com.dalmenex.v2.data.source.remote.response.CompanySearchResponse;
import com.dalmenex.v2.data.source.remote.response.DivisionContactResponse;
import com.dalmenex.v2.data.source.remote.response.DivisionListResponse;

import nb.g_2;

/**
 * Search calls. Each returns a g_2 typed by its response class.
 */
public interface SearchApi {

    g_2<DivisionContactResponse> searchRecords(
            String keyword,
            long partnerId,
            int pageSize,
            String sortField,
            String sortDirection,
            Boolean includeAny);

    g_2<DivisionListResponse> fetchPage(
            String name,
            long companyId,
            int pageSize);

    g_2<CompanySearchResponse> requestStatus(
            int departmentId,
            String sinceTimestamp,
            String targetDate);
}
