/*
 * Holds the paging fields shared by several list replies: total count, page size, page number,
 * search word, and the next and edit flags. Gson reads them, and they can be copied through an
 * Android Parcel. Subclasses that add a list call super.writeToParcel before writing it and
 * super(in) before reading it, so this class's parcel layout comes first.
 */
package com.dalmenex.v2.data.source.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagedResponse implements Parcelable {

    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    @Expose
    @SerializedName("size")
    private int size;

    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("word")
    private String word;

    @Expose
    @SerializedName("next")
    private boolean next;

    @Expose
    @SerializedName("edit")
    private boolean edit;

    public PagedResponse() {

    }

    public int getPage() {
        return page;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean getEdit() {
        return edit;
    }

    public boolean getNext() {
        return next;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six values go out in a fixed order: three ints, a string, then the two flags as bytes 1
        // or 0. The Parcel constructor must read them in the same order.
        dest.writeInt(this.totalCount);
        dest.writeInt(this.size);
        dest.writeInt(this.page);
        dest.writeString(this.word);
        dest.writeByte(this.next ? (byte) 1 : (byte) 0);
        dest.writeByte(this.edit ? (byte) 1 : (byte) 0);
    }

    protected PagedResponse(Parcel in) {
        this.totalCount = in.readInt();
        this.size = in.readInt();
        this.page = in.readInt();
        this.word = in.readString();
        // Any nonzero byte reads as true.
        this.next = in.readByte() != 0;
        this.edit = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PagedResponse> CREATOR = new Parcelable.Creator<PagedResponse>() {
        @Override
        public PagedResponse createFromParcel(Parcel source) {
            return new PagedResponse(source);
        }

        @Override
        public PagedResponse[] newArray(int size) {
            return new PagedResponse[size];
        }
    };
}
