/*
 * Adds one JSON flag, bizAnpiAnswerOpened, to the paging fields of PagedResponse; its getter
 * returns false when the key is absent.
 */
package com.dalmenex.v2.data.source.remote.response;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BizAnpiContactResponse extends PagedResponse implements Parcelable {

    @Expose
    @SerializedName("bizAnpiAnswerOpened")
    private boolean bizAnpiAnswerOpened;

    public boolean getBizAnpiAnswerOpened() {
        return bizAnpiAnswerOpened;
    }
}
