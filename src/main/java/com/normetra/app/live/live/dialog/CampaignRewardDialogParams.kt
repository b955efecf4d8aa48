package com.normetra.app.live.live.dialog

import android.os.Parcel
import android.os.Parcelable
import com.normetra.app.live.adapter.CampaignRewardItem

/**
 * The campaign reward dialog's arguments: the rank reached, the popup's id and the rewards shown.
 * CampaignRewardHelper puts them in the dialog's arguments; CampaignRewardViewModel reads them back
 * from its SavedStateHandle.
 */
data class CampaignRewardDialogParams(
    val rank: Int,
    val popId: String,
    val itemList: List<CampaignRewardItem>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rank)
        parcel.writeString(popId)
        parcel.writeInt(itemList.size)
        for (item in itemList) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CampaignRewardDialogParams> {
        override fun createFromParcel(parcel: Parcel): CampaignRewardDialogParams {
            val rank = parcel.readInt()
            val popId = parcel.readString()!!
            val items = List(parcel.readInt()) { CampaignRewardItem.createFromParcel(parcel) }
            return CampaignRewardDialogParams(rank, popId, items)
        }

        override fun newArray(size: Int): Array<CampaignRewardDialogParams?> = arrayOfNulls(size)
    }
}
