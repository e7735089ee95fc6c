/*
 * Logs the outcome of a token upload started by FcmReceiveService, under that service's tag.
 */
package com.dalmenex.v2.fcm

import app.api.ApiException
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.data.source.remote.response.talk.FcmTokenSendResult
import app.rx.ApiObserver

/**
 * The token is kept only so the success log can name the token that was sent.
 */
class SendTokenCallback(private val token:String) : ApiObserver<FcmTokenSendResult>() {
    override fun onSuccess(response: FcmTokenSendResult) {
        LogInstrumentation.d(FcmReceiveService.tag, "send token:$token Result: ${response.result}")
    }

    override fun onError(error: ApiException) {
        LogInstrumentation.w(FcmReceiveService.tag, "", error);
    }
}
