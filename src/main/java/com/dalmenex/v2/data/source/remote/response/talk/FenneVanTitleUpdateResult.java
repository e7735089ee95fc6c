package com.dalmenex.v2.data.source.remote.response.talk;

import t6.a_2;
import t6.c_2;

public class FenneVanTitleUpdateResult {
    /**
     * Only toString reads this id, and the class has no getter for it.
     */
    @a_2
    @c_2("fenneVanId")
    private long fenneVanId;

    @Override
    public String toString() {
        return "FenneVanTitleUpdateResult{" +
                "fenneVanId=" + fenneVanId +
                '}';
    }
}
