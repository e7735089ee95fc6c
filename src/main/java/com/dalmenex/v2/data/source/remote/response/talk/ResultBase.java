package com.dalmenex.v2.data.source.remote.response.talk;

import t6.a_2;
import t6.c_2;

public class ResultBase {
    /**
     * These fields are protected so that subclasses can print result and reason in toString.
     */
    @a_2
    @c_2("result")
    protected boolean result;

    @a_2
    @c_2("reason")
    protected String reason;
}
