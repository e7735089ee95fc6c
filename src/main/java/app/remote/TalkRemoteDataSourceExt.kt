/*
 * Two paged talk queries written as suspend extensions on TalkApi. Each builds its own client with
 * ServiceFactory.createClient() and does not use the receiver. Each passes page, size and the
 * optional sort key and order straight through, then unwraps the response's data field.
 */
package app.remote

import api.ServiceFactory
import com.dalmenex.v2.data.source.remote.response.talk.FenneVanPage
import network.retrofit.ErrorMapper
import remote.api.TalkApi

suspend fun TalkApi.getFavoriteFenneVanList(
    page: Int, size: Int, sortKey: String?, sortOrder: String?,
) : FenneVanPage {
    val response = ServiceFactory.createClient().getFavoriteFenneVanList(
        page, size, sortKey, sortOrder,
    )
    if (response.isSuccessful) {
        // A successful response whose body or data is null skips this return and reaches the throw
        // below, so callers get an exception instead of null.
        response.body()?.data?.let { return it }
    }
    throw ErrorMapper.getError(response)
}

/**
 * This follows the same contract as getFavoriteFenneVanList, only against the talk list call.
 */
suspend fun TalkApi.getTalkList(
    page: Int, size: Int, sortKey: String?, sortOrder: String?,
): FenneVanPage {
    val response = ServiceFactory.createClient().getTalkList(
        page, size, sortKey, sortOrder,
    )
    if (response.isSuccessful) {
        response.body()?.data?.let { return it }
    }
    throw ErrorMapper.getError(response)
}
