/*
 * Holds the progress of one download or clear run for a contact type: counts, a ProcessState
 * status, and start and completion times. It is mapped from JSON by Gson and carried across
 * Android parcels. The short constructor starts a record with the counts unset, and the mutable
 * counts, status and completion time can then be updated in place. writeToParcel and the creator
 * share one fixed field order.
 */
package com.dalmenex.v2.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.model.enums.ProcessState

data class DownloadClearInformation(
	@Expose @SerializedName("contactType")
	val contactType:Int,
	@Expose @SerializedName("contactCount")
	val contactCount:Int,
	@Expose @SerializedName("downloading")
	val downloading:Boolean,
	@Expose @SerializedName("successCount")
	var successCount:Int,
	@Expose @SerializedName("failedCount")
	var failedCount:Int,
	@Expose @SerializedName("status")
	var status: ProcessState,
	@Expose @SerializedName("confirmed")
	val confirmed:Boolean,
	@Expose @SerializedName("startedTime")
	val startedTime:String,
	@Expose @SerializedName("completedTime")
	var completedTime:String
):Parcelable {
	companion object {
		@JvmField final val CREATOR: Parcelable.Creator<DownloadClearInformation> = DownloadClearInformation.DownloadClearInformationCreator()
	}

	/**
	 * Sets successCount and failedCount to -1, confirmed to false and completedTime to "". For
	 * example, (1, 50, true, state, t) yields counts of -1 and -1 until they are assigned.
	 */
	constructor(
		contactType:Int,
		contactCount:Int,
		downloading:Boolean,
		processState: ProcessState,
		startedTime:String
	):this(contactType,contactCount,downloading,-1,-1,processState,false,startedTime,"")

	override fun describeContents(): Int {
	return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(contactType)
		out.writeInt(contactCount)
		out.writeInt(if (downloading) 1 else 0)
		out.writeInt(successCount)
		out.writeInt(failedCount)
		// The enum goes out by its name, so the creator's valueOf throws if that name no longer
		// matches a ProcessState constant.
		out.writeString(status.name)
		out.writeInt(if (confirmed) 1 else 0)
		out.writeString(startedTime)
		out.writeString(completedTime)
	}

	class DownloadClearInformationCreator() : Parcelable.Creator<DownloadClearInformation> {
		override fun createFromParcel(parcel: Parcel): DownloadClearInformation {
			return DownloadClearInformation(
				contactType = parcel.readInt(),
				contactCount = parcel.readInt(),
				downloading = parcel.readInt() != 0,
				successCount = parcel.readInt(),
				failedCount = parcel.readInt(),
				status = ProcessState.valueOf(parcel.readString()!!),
				confirmed = parcel.readInt() != 0,
				startedTime = parcel.readString()!!,
				completedTime = parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<DownloadClearInformation?> {
			return arrayOfNulls(size)
		}
	}
}
