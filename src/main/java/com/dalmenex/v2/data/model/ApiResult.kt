/*
 * Wraps a call outcome as Success with data, Error with an exception, or NoImplementation.
 */
package com.dalmenex.v2.data.model

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val exception: Exception) : ApiResult<Nothing>()

    //TODO 通信エラー以外の処理を実装未の場合の処理
    data object NoImplementation : ApiResult<Nothing>()
}
