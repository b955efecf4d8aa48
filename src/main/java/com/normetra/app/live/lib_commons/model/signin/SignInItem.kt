/*
 * One day of the sign-in list, with its day number, an optional reward and a status of 0, 1 or 2,
 * plus display helpers and Parcel support. The parcel layout is day, a 0/1 reward flag, the
 * reward's own fields, then status, and Creator reads it back in that order. SignInData nests this
 * block once for every item.
 */
package com.normetra.app.live.lib_commons.model.signin

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.R

import app.util3.AppUtils.Companion.scramble
import app.util3.AppResources.strByResId

/**
 * 单项数据
 */
data class SignInItem
(
        @SerializedName("day")
        var day: Int = 0,//天数
        @SerializedName("reward")
        var reward: SignInReward? = null,//奖励内容
        @SerializedName("status")
        var status: Int = 0//状态，0为未签到，1为可签到，2为已经签到
) : Parcelable
{
    // True only for status 1. Statuses 0 and 2, or any other number, give false.
    fun canSignIn() = status == STATUS_CAN_SIGN_IN

    override fun toString(): String = scramble("Sn(ityI=mIneagd")+
        "$day"+scramble(",ar=d wre")+
        reward+scramble(",ts=s aut")+
        "$status"+
        ")"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.run {
            writeInt(day)
            // A 0 means nothing follows before status. A 1 means SignInReward's fields follow, and
            // they are read by SignInReward.CREATOR.
            reward.also {rd->
                if(rd==null)writeInt(0)
                else
                {
                    writeInt(1)
                    rd.writeToParcel(parcel,flags)
                }
            }
            writeInt(status)
        }
    }

    class Creator : Parcelable.Creator<SignInItem>
    {
        override fun createFromParcel(parcel: Parcel): SignInItem = SignInItem(
                day = parcel.readInt(),
                reward = if(parcel.readInt()==0)
                    null
                else SignInReward.CREATOR.createFromParcel(parcel),
                status = parcel.readInt()
                )
        override fun newArray(size: Int): Array<SignInItem?> = arrayOfNulls(size)
    }

    // Formats the string resource txb with day as its argument.
    val dayText:String
        get() = strByResId(R.string.txb,day)

    // If reward is null, Kotlin string concatenation appends the text null after the scrambled
    // prefix.
    val countText:String
        get() = scramble("x ")+reward?.count

    companion object
    {
        const val STATUS_NOT_SIGNED_IN = 0//未签到
        const val STATUS_CAN_SIGN_IN = 1//可签到
        const val STATUS_SIGNED_IN = 2//已签到

        const val FULL_CHECK_IN_POSITION = 6
        const val FULL_CHECK_IN_DAY = 7

        @JvmField
        val CREATOR: Parcelable.Creator<SignInItem> = Creator()
    }
}
