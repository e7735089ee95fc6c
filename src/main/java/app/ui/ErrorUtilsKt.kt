package app.ui

import app.api.ApiException

/**
 * 接続IPアドレスが拒否されたかどうかを返します。
 */
fun ApiException?.isIpAddressRejected() = this?.errorResponse != null && "IP_ADDRESS_REJECTED" == this.errorResponse!!.getErrorCode()
