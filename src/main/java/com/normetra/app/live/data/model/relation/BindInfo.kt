/*
 * Bundles two optional UserInfo values with a list of RelationConfigInfo and makes the group
 * Parcelable. Each nullable user is written as an int marker: 0 for null, or 1 followed by the
 * object's own data. CREATOR reads that marker before deciding whether to build a UserInfo. The
 * list is written as its size followed by each element in order, and createFromParcel mirrors this
 * with repeat. Any change to the field order in writeToParcel must be matched in createFromParcel.
 */
package com.normetra.app.live.data.model.relation

import app.chat.compose.ListAppender
import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.normetra.app.live.data.model.user.UserInfo

import app.util3.AppUtils

class BindInfo(
    val userInfo: UserInfo?,
    val targetUserInfo: UserInfo?,
    val relationConfigList: List<RelationConfigInfo>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BindInfo> = object : Parcelable.Creator<BindInfo> {
            // Named arguments are evaluated in the order written, so userInfo's marker and body
            // are consumed before targetUserInfo's, matching the write order.
            override fun createFromParcel(parcel: Parcel) = BindInfo(
                userInfo = if (parcel.readInt() == 0) null else parcelableCreator<UserInfo>().createFromParcel(parcel),
                targetUserInfo = if (parcel.readInt() == 0) null else parcelableCreator<UserInfo>().createFromParcel(parcel),
                relationConfigList = ArrayList<RelationConfigInfo>().also { destination ->
                    val size = parcel.readInt()
                    // Reads exactly the count written by writeToParcel, and a count of 0 leaves
                    // the list empty. A count that disagrees with the written elements would
                    // misalign every read after it.
                    repeat(size) { _ -> destination.add(RelationConfigInfo.CREATOR.createFromParcel(parcel)) }
                },
            )

            override fun newArray(size: Int) = arrayOfNulls<BindInfo?>(size)
        }
    }

    override fun toString(): String =
        ListAppender.appendAndClose(StringBuilder().append(AppUtils.decode("BnsfduofIIn(nior=e")).append(userInfo)
            .append(AppUtils.decode(",georr U=safnttIe")).append(targetUserInfo).append(AppUtils.decode(",aCg=tnslf ntoeiLroii")),
            relationConfigList, ')')

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (userInfo) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                userInfo.writeToParcel(dest, flags)
            }
        }
        when (targetUserInfo) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                targetUserInfo.writeToParcel(dest, flags)
            }
        }
        // The size goes first so the reader knows how many RelationConfigInfo entries follow
        // before the parcel ends.
        dest.writeInt(relationConfigList.size)
        for (element in relationConfigList) element.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindInfo) return false
        if (userInfo != other.userInfo) return false
        if (targetUserInfo != other.targetUserInfo) return false
        if (relationConfigList != other.relationConfigList) return false
        return true
    }

    /**
     * A null user contributes 0 at its step, and the list hash depends on element order, so the
     * same configs in another order usually hash differently.
     */
    override fun hashCode(): Int {
        var result = userInfo?.hashCode() ?: 0
        result = 31 * result + (targetUserInfo?.hashCode() ?: 0)
        result = 31 * result + relationConfigList.hashCode()
        return result
    }
}
