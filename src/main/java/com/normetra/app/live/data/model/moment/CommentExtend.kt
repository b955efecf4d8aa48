/*
 * Bundles an optional UserInfo and an optional PackageItem for a comment and copies both through a
 * Parcel. Each one is prefixed by an int flag: 1 when present, 0 when null. The reader consumes
 * the flags in the same order the writer emits them.
 */
package com.normetra.app.live.data.model.moment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.normetra.app.live.data.model.user.PackageItem
import com.normetra.app.live.data.model.user.UserInfo

data class CommentExtend @JvmOverloads constructor(
    var userInfo: UserInfo? = null,
    var packageItem: PackageItem? = null
) : Parcelable {

    // ======================================================================================
    // Parcelable Implementation
    // ======================================================================================

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null for the
        // call below, even though the var could be reassigned in between.
        val userInfo = this.userInfo
        if (userInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }

        val packageItem = this.packageItem
        if (packageItem == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            packageItem.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentExtend> = object : Parcelable.Creator<CommentExtend> {
            override fun createFromParcel(parcel: Parcel): CommentExtend {
                // UserInfo's creator is looked up through parcelize's parcelableCreator, while
                // PackageItem's is referenced directly; each must read exactly what the matching
                // writeToParcel wrote.
                return CommentExtend(
                    userInfo = if (parcel.readInt() == 0) null else parcelableCreator<UserInfo>().createFromParcel(parcel),
                    packageItem = if (parcel.readInt() == 0) null else PackageItem.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CommentExtend?> {
                return arrayOfNulls(size)
            }
        }
    }
}
