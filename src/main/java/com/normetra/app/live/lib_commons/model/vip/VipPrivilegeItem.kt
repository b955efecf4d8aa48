/*
 * Describes one VIP benefit through resource IDs for its image, title, description and tab, and is
 * Serializable.
 */
package com.normetra.app.live.lib_commons.model.vip

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import strings.StringScrambler
import java.io.Serializable

/**
 * 权益 Item
 */
data class VipPrivilegeItem(
    @DrawableRes val imgId: Int,
    @StringRes val titleStrId: Int,
    @StringRes val desStrId: Int,
    @DrawableRes val tabIconId: Int,
    @StringRes val tabStrId: Int
) : Serializable {
    /**
     * These mutable fields sit outside the constructor, so the data-class equals, hashCode, copy
     * and toString ignore them.
     */
    var anchorAvatarUrl: String = StringScrambler.unscramble("")
    var anchorNickname: String = StringScrambler.unscramble("")
}
