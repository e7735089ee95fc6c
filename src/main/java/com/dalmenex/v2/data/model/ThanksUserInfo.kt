/*
 * Holds a user's full name and image URL string, mapped from JSON by Gson and passed through
 * Android parcels as two strings in that order.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ThanksUserInfo(
	@Expose @SerializedName("fullname")
	val fullname:String,
	@Expose @SerializedName("imageUrl")
	val imageUrl:String
):Parcelable{
	companion object {
		@JvmField
		final val CREATOR: Parcelable.Creator<ThanksUserInfo> = ThanksUserInfo.ThanksUserInfoCreator()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(fullname)
		out.writeString(imageUrl)
	}

	class ThanksUserInfoCreator() : Parcelable.Creator<ThanksUserInfo> {
		/**
		 * Reads the name, then the URL. readString()!! throws if either came through as null.
		 */
		override fun createFromParcel(parcel: Parcel): ThanksUserInfo {
			return ThanksUserInfo(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}
		/**
		 * Allocates the null-filled array that Parcelable uses when reading typed arrays.
		 */
		override fun newArray(size: Int): Array<ThanksUserInfo?> {
			return arrayOfNulls(size)
		}
	}

}
