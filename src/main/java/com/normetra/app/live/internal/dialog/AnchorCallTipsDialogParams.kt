/*
 * Carries the six values for a call-tips dialog through a Parcel, in a fixed field order that
 * differs from the constructor's.
 */
package com.normetra.app.live.internal.dialog

import android.os.Parcel
import android.os.Parcelable

internal data class AnchorCallTipsDialogParams(
	val duration: Int,
	val pricePerMinute: Int,
	val targetAvatar: String,
	val selfAvatar: String,
	val from: String,
	val targetUid: String
) : Parcelable {

	/**
	 * Returning 0 reports that the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Strings and ints are interleaved here, so any reordering must be mirrored in
	 * createFromParcel or values land in the wrong fields.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(targetAvatar)
		parcel.writeString(selfAvatar)
		parcel.writeInt(duration)
		parcel.writeInt(pricePerMinute)
		parcel.writeString(from)
		parcel.writeString(targetUid)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<AnchorCallTipsDialogParams> {
			override fun createFromParcel(parcel: Parcel): AnchorCallTipsDialogParams {
				// Read in the order written by writeToParcel
				val targetAvatar = parcel.readString()!!
				val selfAvatar = parcel.readString()!!
				val duration = parcel.readInt()
				val pricePerMinute = parcel.readInt()
				val from = parcel.readString()!!
				val targetUid = parcel.readString()!!
				return AnchorCallTipsDialogParams(
					duration,
					pricePerMinute,
					targetAvatar,
					selfAvatar,
					from,
					targetUid
				)
			}

			override fun newArray(size: Int): Array<AnchorCallTipsDialogParams?> {
				return arrayOfNulls(size)
			}
		}
	}
}
