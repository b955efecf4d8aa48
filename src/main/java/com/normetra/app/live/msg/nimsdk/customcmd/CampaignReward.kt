/*
 * A Parcelable reward entry with Gson names, whose private fields are read through getters.
 * getDisplayLabel shows the amount first, falls back to effective days, and otherwise returns an
 * empty string. writeToParcel and the nested creator must keep the same field order.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import app.util3.AppResources
import app.util.LongFormatter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.R

data class CampaignReward(
    @SerializedName("img")
    private val img: String,
    @SerializedName("description")
    private val description: String,
    @SerializedName("amount")
    private val amount: Int,
    @SerializedName("effective_day")
    private val effectiveDay: Int
) : Parcelable {

    fun getImg(): String = img

    fun getDescription(): String = description

    // Shows the amount if there is one, otherwise the number of effective days.
    fun getDisplayLabel(): String = when {
        // amount is checked before effectiveDay, so amount 5 with effectiveDay 3 gives the × sign
        // followed by the formatted 5.
        amount > 0 -> "×" + LongFormatter.format(amount)
        effectiveDay > 0 -> AppResources.getString(R.string.sd1, effectiveDay)!!
        else -> ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(description)
        parcel.writeInt(amount)
        parcel.writeInt(effectiveDay)
    }

    override fun describeContents(): Int = 0

    class CampaignRewardCreator : Parcelable.Creator<CampaignReward> {
        /**
         * Reads fields in the order writeToParcel writes them: two strings, then amount, then
         * effectiveDay. A null string makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): CampaignReward = CampaignReward(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<CampaignReward?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up when it unparcels this
         * type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignReward> = CampaignRewardCreator()
    }
}
