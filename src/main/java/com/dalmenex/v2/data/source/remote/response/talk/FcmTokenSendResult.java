package com.dalmenex.v2.data.source.remote.response.talk;

import t6.a_2;
import t6.c_2;

/**
 * Declares result and reason itself rather than extending ResultBase. Only result has a getter.
 */
public class FcmTokenSendResult {

    @a_2
    @c_2("result")
    private boolean result;
    @a_2
    @c_2("reason")
    private String reason;

    public boolean getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        return "FcmTokenSendResult{" +
                "result=" + result +
                ", reason='" + reason + '\'' +
                '}';
    }
}
