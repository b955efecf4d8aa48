package com.normetra.app.live.data.model.privat

import android.os.Parcelable

import com.normetra.app.live.data.model.user.PackageItem
import com.normetra.app.live.data.model.user.UserInfo
import kotlinx.parcelize.Parcelize

/**
 * 私密房间用户信息
 */
@Parcelize
data class PrivateRoomUserInfo(
    val userInfo: UserInfo? = null, //房间用户信息
    val packageItem: PackageItem? = null
) : Parcelable
