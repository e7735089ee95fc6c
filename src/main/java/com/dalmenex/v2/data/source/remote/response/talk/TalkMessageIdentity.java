package com.dalmenex.v2.data.source.remote.response.talk;

import t6.a_2;
import t6.c_2;

/**
 * Both ids stay 0 when the response lacks their keys, because they are primitive.
 */
public class TalkMessageIdentity {
    @a_2
    @c_2("talkMessageId")
    private long talkMessageId;
    @a_2
    @c_2("fenneVanId")
    private long fenneVanId;


    public long getTalkMessageId() {
        return talkMessageId;
    }

    public long getFenneVanId() {
        return fenneVanId;
    }
}
