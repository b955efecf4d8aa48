/*
 * Packs a moment's optional user info, extension data and package item into an Android Parcel and
 * rebuilds them. writeToParcel and CREATOR.createFromParcel must handle the three fields in the
 * same order, because a Parcel holds only raw values with no field names. Each nested object
 * writes and reads its own fields through its own writeToParcel and creator.
 */
package com.normetra.app.live.data.model.moment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.normetra.app.live.data.model.user.PackageItem
import com.normetra.app.live.data.model.user.UserInfo

data class MomentExtend(
    var userInfo: UserInfo? = null,
    var extendData: MomentExtendData? = null,
    var packageItem: PackageItem? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val userInfo = this.userInfo
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
        val extendData = this.extendData
        if (extendData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extendData.writeToParcel(parcel, flags)
        }
        val packageItem = this.packageItem
        if (packageItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packageItem.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcelled content holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MomentExtend> {
            override fun newArray(size: Int): Array<MomentExtend?>? {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): MomentExtend? {
                // Arguments are evaluated left to right, so each presence flag is read just before
                // the object it guards, and the next flag follows that object's fields. For
                // example, a null user, present data and a null item are read as 0, then 1 and the
                // data fields, then 0.
                return MomentExtend(
                    if (source.readInt() == 0) null else parcelableCreator<UserInfo>().createFromParcel(source),
                    if (source.readInt() == 0) null else MomentExtendData.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else PackageItem.CREATOR.createFromParcel(source),
                )
            }
        }
    }
}
