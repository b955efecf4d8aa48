/*
 * Carries ticket settings that Gson reads from snake_case JSON keys, and passes them between
 * Android components as a Parcelable. writeToParcel flattens the seven fields in declaration order
 * and CREATOR reads them back in that order, so the two must change together.
 */
package com.normetra.app.live.lib_commons.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketInfo(
    @SerializedName("free_sec")
    val freeSec: Int = 0,
    @SerializedName("ticket_switch")
    val ticketSwitch: Int = 0,
    @SerializedName("has_pay")
    val hasPay: Boolean = false,
    @SerializedName("ticket_coins")
    val ticketCoins: Int = 0,
    @SerializedName("ticket_id")
    val ticketId: Int,
    @SerializedName("ticket_beans")
    val ticketBeans: Int,
    @SerializedName("ticket_type")
    val ticketType: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketInfo> = object : Parcelable.Creator<TicketInfo> {
            override fun createFromParcel(parcel: Parcel): TicketInfo {
                // Each read must match the type and position of its write; any nonzero int becomes
                // true, and a null ticketType string makes the !! throw.
                return TicketInfo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<TicketInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun isAuto(): Boolean {
        return ticketType == "auto"
    }

    fun isPaid(): Boolean {
        // True only when the switch is 1 and nothing is paid: switch 1 with hasPay false gives
        // true, while hasPay true or switch 0 gives false.
        return ticketSwitch == 1 && !hasPay
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(freeSec)
        parcel.writeInt(ticketSwitch)
        // Parcel has no boolean write here, so hasPay is stored as 1 or 0.
        parcel.writeInt(if (hasPay) 1 else 0)
        parcel.writeInt(ticketCoins)
        parcel.writeInt(ticketId)
        parcel.writeInt(ticketBeans)
        parcel.writeString(ticketType)
    }
}
