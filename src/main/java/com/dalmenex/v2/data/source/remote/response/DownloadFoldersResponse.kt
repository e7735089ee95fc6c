/*
 * Holds one page of download folders from the server, plus paging values for the total count, page
 * size, page number and whether more pages exist. Gson reads it from JSON, and it is Parcelable.
 * writeToParcel writes the folder list first and then the four paging values, and the creator
 * reads them in the same order.
 */
package com.dalmenex.v2.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.dalmenex.v2.data.model.DownloadFolders
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DownloadFoldersResponse(
    @Expose
    @SerializedName("folders")
    val folders : List<DownloadFolders>,
    @Expose
    @SerializedName("totalCount")
    val totalCount : Int,
    @Expose
    @SerializedName("size")
    val size : Int,
    @Expose
    @SerializedName("page")
    val page : Int,
    @Expose
    @SerializedName("hasMore")
    val hasMore : Boolean
) : Parcelable
{
    override fun writeToParcel(out : Parcel, flags : Int) {
        // The folder count goes before the items so the creator knows how many folders to read
        // before it reaches the paging ints.
        out.writeInt(folders.size)
        folders.forEach { i ->
            i.writeToParcel(out, flags)
        }
        out.writeInt(totalCount)
        out.writeInt(size)
        out.writeInt(page)
        // The Boolean is stored as an int: 1 for true and 0 for false.
        out.writeInt(if(hasMore) 1 else 0)
    }
    override fun describeContents() : Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DownloadFoldersResponse> = DownloadFoldersResponseCreator()
    }
    class DownloadFoldersResponseCreator : Parcelable.Creator<DownloadFoldersResponse> {
        override fun createFromParcel(parcel : Parcel) : DownloadFoldersResponse {
            val tmpFolders = mutableListOf<DownloadFolders>()
            repeat(parcel.readInt()) {
                tmpFolders.add(DownloadFolders.CREATOR.createFromParcel(parcel))
            }
            val tmpTotalCount = parcel.readInt()
            val tmpSize = parcel.readInt()
            val tmpPage = parcel.readInt()
            // Any nonzero int reads back as true, so the 1 written by writeToParcel restores
            // hasMore as true and 0 restores false.
            val tmpHasMore = parcel.readInt() != 0
            return DownloadFoldersResponse(tmpFolders, tmpTotalCount, tmpSize, tmpPage, tmpHasMore)
        }
        override fun newArray(size : Int) : Array<DownloadFoldersResponse?> {
            return arrayOfNulls<DownloadFoldersResponse?>(size)
        }
    }
}
