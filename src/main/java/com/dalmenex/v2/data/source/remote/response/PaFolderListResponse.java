/*
 * Adds a Folders list, read from the folders key, to the paging fields of PagedResponse, and
 * carries both through an Android Parcel.
 */
package com.dalmenex.v2.data.source.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalmenex.v2.data.model.Folders;

import java.util.List;

public class PaFolderListResponse extends PagedResponse implements Parcelable {

    @Expose
    @SerializedName("folders")
    private List<Folders> paDirectoryList;

    public PaFolderListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Folders> getPaDirectoryList() {
        return paDirectoryList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Super goes first. The Parcel constructor calls super(in) before reading the list, so
        // both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.paDirectoryList);
    }

    protected PaFolderListResponse(Parcel in) {
        super(in);
        // Entries are rebuilt by Folders.CREATOR, and a list written as null returns as null.
        this.paDirectoryList = in.createTypedArrayList(Folders.CREATOR);
    }

    public static final Parcelable.Creator<PaFolderListResponse> CREATOR = new Parcelable.Creator<PaFolderListResponse>() {
        @Override
        public PaFolderListResponse createFromParcel(Parcel source) {
            return new PaFolderListResponse(source);
        }

        @Override
        public PaFolderListResponse[] newArray(int size) {
            return new PaFolderListResponse[size];
        }
    };
}
