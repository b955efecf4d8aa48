/*
 * Holds the sign-in page data that Gson parses from countdown_sec, list and next_check_in_day, and
 * carries it through an Android Parcel. writeToParcel and Creator.createFromParcel share one field
 * order: sec, a list presence flag, the size and each item's own block, then nextCheckInDay. A
 * change on one side must be matched on the other, or every later read shifts.
 */
package com.normetra.app.live.lib_commons.model.signin

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.util3.AppUtils.Companion.scramble

import java.util.ArrayList

/**
 * 签到数据信息
 */
data class SignInData(
    @SerializedName("countdown_sec")
    var sec: Int = 0,//倒计时，单位为秒
    @SerializedName("list")
    var list: MutableList<SignInItem>? = null,//列表数据

    @SerializedName("next_check_in_day")
    var nextCheckInDay: Int = 0
) : Parcelable
{
    override fun toString(): String = scramble("Sn(iacD=aIntegs")+
        "$sec"+scramble(",ts=li ")+list+
        scramble(",tkyxI e=ceaDnhnC")+
        "$nextCheckInDay"+
        ")"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(sec)
        // The leading 1 or 0 keeps null and empty apart. An empty list writes 1 and then size 0,
        // and it reads back as an empty list, not null.
        list.also {list->
            if(list==null)parcel.writeInt(0)
            else
            {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
        }
        parcel.writeInt(nextCheckInDay)
    }

    class Creator : Parcelable.Creator<SignInData>{

        override fun createFromParcel(parcel: Parcel): SignInData = SignInData(
            sec = parcel.readInt(),
            list = if(parcel.readInt()==0)
                null
            else
            {
                // This count comes from the size written by writeToParcel. The loop must read
                // exactly that many item blocks before nextCheckInDay is read.
                val cou=parcel.readInt()
                ArrayList<SignInItem>(cou).also {l->
                    repeat(cou){
                        l.add(SignInItem.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            nextCheckInDay = parcel.readInt()
            )
        override fun newArray(size: Int): Array<SignInData?> = arrayOfNulls(size)

    }

    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInData> = Creator()
    }
}
