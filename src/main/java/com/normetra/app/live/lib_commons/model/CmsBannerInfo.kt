/*
 * A CMS banner that Gson fills from the serialized names and that is passed between Android
 * components as a Parcelable. findRealUrl pulls one query parameter out of deeplink, and
 * isWrapContentWebDeepLink tests deeplinkType, deeplink and liveImg together. CREATOR must read
 * fields in the same order writeToParcel writes them. select is outside the constructor, so it is
 * not parcelled and not part of equals or hashCode.
 */
package com.normetra.app.live.lib_commons.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.live.dispatch.DiagnosticsInitializer
import app.imageload.GlideOptionsFactory
import app.text.StringFieldAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

data class CmsBannerInfo(
    @SerializedName("id") val bannerId: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("img_url") val imgUrl: String?,
    @SerializedName("live_room_img_url") val liveRoomImgUrl: String?,
    @SerializedName("deeplink") var deeplink: String?,
    @SerializedName("deeplink_type") var deeplinkType: String?,
    @SerializedName("live_img") var liveImg: String?
) : Parcelable {
    /** 是否选中 */
    var select = false

    /**
     * Returns the query parameter named by the decoded key. If deeplink lacks that parameter, it
     * returns the decoded fallback. Any exception, such as one from parsing, also returns that
     * fallback.
     */
    fun findRealUrl(): String {
        return try {
            Uri.parse(deeplink)?.getQueryParameter(AppUtils.decodeString("ulr")) ?: AppUtils.decodeString("")
        } catch (e: Exception) {
            AppUtils.decodeString("")
        }
    }

    // deeplinkType 为 web、两项链接匹配条件成立且 liveImg 非空时返回 true
    fun isWrapContentWebDeepLink(): Boolean {
        // The !! calls throw when deeplink is null, and the catch turns that into false. Both
        // contains checks are case-sensitive because ignoreCase is false.
        return try {
            (deeplinkType == "web" && deeplink!!.contains(AppUtils.decodeString("wcn_tnpaoert"), false)
                && !deeplink!!.contains(AppUtils.decodeString("htihorgi_tea"), false)
                && (liveImg?.length ?: 0) > 0)
        } catch (e: Exception) {
            false
        }
    }
    companion object CREATOR : Parcelable.Creator<CmsBannerInfo> {
        /**
         * Reads the Int and then seven strings in constructor order, matching writeToParcel;
         * readString may return null, which the nullable properties accept.
         */
        override fun createFromParcel(parcel: Parcel): CmsBannerInfo {
            return CmsBannerInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CmsBannerInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Leaves out select, so toggling selection does not change the hash; null strings add 0.
     */
    override fun hashCode(): Int =
        31.let {
            var result = bannerId.hashCode()
            result = result * 31 + title.hashCode()
            result = result * 31 + subTitle.hashCode()
            result = result * 31 + imgUrl.hashCode()
            result = result * 31 + liveRoomImgUrl.hashCode()
            result = result * 31 + deeplink.hashCode()
            result = result * 31 + deeplinkType.hashCode()
            result = result * 31 + liveImg.hashCode()
            result
        }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decodeString("CnnaIBIn=ebmfrrd(naoesn"))
        GlideOptionsFactory.appendInt(builder, bannerId, ",litt= e")
        StringFieldAppender.appendString(builder, title, ",T=isel btu")
        StringFieldAppender.appendString(builder, subTitle, ",Ui=l grm")
        StringFieldAppender.appendString(builder, imgUrl, ",eIlvm o=mirUlogR")
        StringFieldAppender.appendString(builder, liveRoomImgUrl, ",p=ldkn eie")
        StringFieldAppender.appendString(builder, deeplink, ",pT iel=keenpdy")
        StringFieldAppender.appendString(builder, deeplinkType, ",e mviI=lg")
        return DiagnosticsInitializer.appendCharAndGet(builder, liveImg, ')')
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes bannerId and then the seven strings in constructor order, the same order CREATOR
     * reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bannerId)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(imgUrl)
        parcel.writeString(liveRoomImgUrl)
        parcel.writeString(deeplink)
        parcel.writeString(deeplinkType)
        parcel.writeString(liveImg)
    }
}
