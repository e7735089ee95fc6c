/*
 * Returns the response's pseudonymizedUserId, and a null value passes through unchanged.
 */
package app.repository

import com.dalmenex.v2.data.source.remote.response.DataAnalysisInfoResponse

internal fun DataAnalysisInfoResponse.unwrapString(): String? = pseudonymizedUserId
