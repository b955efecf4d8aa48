/*
 * Describes one sign-in reward that Gson parses (type, icon, image, amount and name) and carries
 * it through a Parcel. writeToParcel writes four strings and one int in a fixed order, and Creator
 * reads them back field by field. SignInItem embeds this block after its presence flag. amountText
 * and tips build display text from count and name.
 */
package com.normetra.app.live.lib_commons.model.signin

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.util3.AppUtils.Companion.scramble

/**
 * 奖励信息
 */
data class SignInReward
(
        @SerializedName("type")
        var type: String? = null,//奖励类型
        @SerializedName("icon")
        var rewardIcon: String? = null,//奖励图标
        @SerializedName("img")
        var bigImg: String? = null,//大图
        @SerializedName("amount")
        var count: Int = 0,//奖励数量
        @SerializedName("name")
        var name: String? = null//奖励名称
) : Parcelable
{
    override fun toString(): String = scramble("SnrpnaeRtIywgie(=d")+
        type+scramble(",aoecw=Idnrr ")+
        rewardIcon+scramble(",Ib=g gmi")+
        bigImg+scramble(",nocu= t")+
        "$count"+scramble(",em=na ")+
        name+
        ")"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.run {
            // Parcel string writes accept null and readString returns it, so these nullable fields
            // need no presence flag of their own.
            writeString(type)
            writeString(rewardIcon)
            writeString(bigImg)
            writeInt(count)
            writeString(name)
        }
    }

    class Creator : Parcelable.Creator<SignInReward>
    {
        override fun createFromParcel(parcel: Parcel): SignInReward = SignInReward(
                type = parcel.readString(),
                rewardIcon = parcel.readString(),
                bigImg = parcel.readString(),
                count = parcel.readInt(),
                name = parcel.readString()
                )
        override fun newArray(size: Int): Array<SignInReward?> = arrayOfNulls(size)
    }

    // For a count of 50 this gives +50.
    val amountText:String
        get() = "+$count"
    // A null name shows as the text null, because Kotlin string concatenation renders null that
    // way.
    val tips:String
        get() = name+scramble("  x")+count

    companion object
    {
        // These are the known values of type. Nothing in this class compares type with them.
        const val REWARD_TYPE_COIN = "coin"//金币类型
        const val REWARD_TYPE_VIP = "vip"//vip类型
        const val REWARD_TYPE_FREE_CARD = "free_card"//免费卡类型

        @JvmField
        val CREATOR: Parcelable.Creator<SignInReward> = Creator()
    }
}
