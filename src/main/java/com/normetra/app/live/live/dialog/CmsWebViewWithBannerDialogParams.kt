package com.normetra.app.live.live.dialog

import android.os.Parcel
import android.os.Parcelable
import com.normetra.app.live.lib_commons.model.CmsBannerInfo

/**
 * The banner web dialog's arguments: the banner that was tapped, the page it was tapped on (sent
 * with each page as the bannerFrom parameter) and the banners the dialog lists. The live home's
 * banner click puts them in the dialog's arguments; CmsBannerDialog reads them back.
 */
data class CmsWebViewWithBannerDialogParams(
    val bannerId: Int,
    val bannerFrom: String,
    val items: List<CmsBannerInfo>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bannerId)
        parcel.writeString(bannerFrom)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CmsWebViewWithBannerDialogParams> {
        override fun createFromParcel(parcel: Parcel): CmsWebViewWithBannerDialogParams {
            val bannerId = parcel.readInt()
            val bannerFrom = parcel.readString()!!
            val items = List(parcel.readInt()) { CmsBannerInfo.createFromParcel(parcel) }
            return CmsWebViewWithBannerDialogParams(bannerId, bannerFrom, items)
        }

        override fun newArray(size: Int): Array<CmsWebViewWithBannerDialogParams?> = arrayOfNulls(size)
    }
}
