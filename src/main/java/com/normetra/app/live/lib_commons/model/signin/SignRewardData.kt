/*
 * Holds a sign-in reward payload that Gson fills from the keys rewards, countdown_sec and
 * next_check_in_day, and that Android components pass to each other as a Parcelable. writeToParcel
 * and Creator.createFromParcel must stay in lockstep: each writes or reads a presence flag for the
 * list, then its size and each reward, then sec and nextCheckInDay. equals and hashCode cover all
 * three fields, and reward lists are compared by content.
 */
package com.normetra.app.live.lib_commons.model.signin

import android.os.Parcel
import android.os.Parcelable

import output.StringFieldPrinter
import app.imageload.FieldPrinter
import app.camera.dispatch.ListJoiner
import app.util3.AppUtils

import com.google.gson.annotations.SerializedName

data class SignRewardData(
    @SerializedName("rewards")
    var rewards: List<SignInReward>? = null,
    @SerializedName("countdown_sec")
    var sec: Int = 0,
    @SerializedName("next_check_in_day")
    var nextCheckInDay: Int = 0,
) : Parcelable {

    override fun toString(): String {
        // The text form is built by helper appenders that each take the builder and one field
        // value, and the last call closes it with ')'.
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("SeDrdnde=a(iarrsawRtagw"))
        ListJoiner.appendList(builder, rewards, ",= ecs")
        FieldPrinter.appendInt(builder, sec, ",tkyxI e=ceaDnhnC")
        return StringFieldPrinter.appendLast(builder, nextCheckInDay, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignRewardData) return false

        if (rewards != other.rewards) return false
        if (sec != other.sec) return false
        if (nextCheckInDay != other.nextCheckInDay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rewards?.hashCode() ?: 0
        // This uses the usual 31-multiplier combine: with rewards null, sec 5 and nextCheckInDay
        // 2, the result goes 0, then 5, then 31*5+2 = 157.
        result = 31 * result + sec
        result = 31 * result + nextCheckInDay
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val rewards = this.rewards
        // A leading 0 marks a null list and a 1 marks a present one, so an empty list (flag 1,
        // size 0) comes back as empty, not null.
        if (rewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewards.size)
            for (reward in rewards) {
                // Each reward writes its own fields inline, so SignInReward.CREATOR must read
                // exactly what this writes, or every later int is misread.
                reward.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(sec)
        parcel.writeInt(nextCheckInDay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignRewardData> = Creator()
    }

    class Creator : Parcelable.Creator<SignRewardData> {

        override fun createFromParcel(parcel: Parcel): SignRewardData {
            val list: ArrayList<SignInReward>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(SignInReward.CREATOR.createFromParcel(parcel))
                }
            }
            val sec = parcel.readInt()
            val nextCheckInDay = parcel.readInt()
            return SignRewardData(list, sec, nextCheckInDay)
        }

        override fun newArray(size: Int): Array<SignRewardData?> {
            return arrayOfNulls(size)
        }
    }
}
