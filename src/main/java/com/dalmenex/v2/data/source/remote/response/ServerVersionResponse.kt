package com.dalmenex.v2.data.source.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the server-version call: the server's version string, null when it sends none.
 */
data class ServerVersionResponse(
    @Expose @SerializedName("version") val version: String?
)
