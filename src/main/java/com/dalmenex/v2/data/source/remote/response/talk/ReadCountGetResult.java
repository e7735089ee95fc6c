package com.dalmenex.v2.data.source.remote.response.talk;

import t6.a_2;
import t6.c_2;

public class ReadCountGetResult {
    /**
     * Reads as 0 both when the count is zero and when it is absent.
     */
    @a_2
    @c_2("readCount")
    private int readCount;

    public int getReadCount() {
        return readCount;
    }

    @Override
    public String toString() {
        return "ReadCountGetResult{" +
                "readCount=" + readCount +
                '}';
    }
}
