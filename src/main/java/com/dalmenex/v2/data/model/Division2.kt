/*
 * Holds a division's id and name, mapped from JSON by Gson and sent through Android parcels as a
 * long followed by a string.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Division2(
	@Expose @SerializedName("divisionId")
	val divisionId:Long,
	@Expose @SerializedName("divisionName")
	val divisionName:String
):Parcelable {
	companion object {
		@JvmField
		final val CREATOR: Parcelable.Creator<Division2> = Division2.DivisionCreator()
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Replaces the data-class default so the printed label reads Division rather than Division2.
	 */
	override fun toString(): String {
		return "Division(divisionId=$divisionId, divisionName=$divisionName)"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(divisionId)
		out.writeString(divisionName)
	}

	class DivisionCreator() : Parcelable.Creator<Division2> {
		/**
		 * Must read in the order writeToParcel writes, and readString()!! throws on a null name.
		 */
		override fun createFromParcel(parcel: Parcel): Division2 {
			return Division2(
				parcel.readLong(),
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<Division2?> {
			return arrayOfNulls(size)
		}
	}

}
