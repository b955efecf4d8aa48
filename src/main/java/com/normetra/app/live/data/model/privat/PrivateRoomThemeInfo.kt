package com.normetra.app.live.data.model.privat

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import app.live.proto.PrivateRoomTheme

/**
 * 私密房间主题信息
 */
@Parcelize
data class PrivateRoomThemeInfo(
    val themeType: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE,//主题类型
    val themeIconUrl: String = "",//主题icon
    val themeName: String = "",//主题名称
    val titleIconUrl: String = "",//房间公告icon
    val infoOptionIconUrl: String = "",//私密房间信息icon
    val themeDesc: String? = null//主题描述
) : Parcelable {

    /**
     * 是否已选择（不写入Parcel）
     */
    var isSelect = false
}
