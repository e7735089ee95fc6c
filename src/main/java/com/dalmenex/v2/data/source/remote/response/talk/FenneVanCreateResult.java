package com.dalmenex.v2.data.source.remote.response.talk;

import t6.a_2;
import t6.c_2;

public class FenneVanCreateResult {
    @a_2
    @c_2("fenneVanId")
    private long fenneVanId;

    /**
     * Returns 0 when the response carried no fenneVanId, since the field is primitive.
     */
    public long getFenneVanId() {
        return fenneVanId;
    }

    @Override
    public String toString() {
        return "FenneVanCreateResult{" +
                "fenneVanId=" + fenneVanId +
                '}';
    }
}
