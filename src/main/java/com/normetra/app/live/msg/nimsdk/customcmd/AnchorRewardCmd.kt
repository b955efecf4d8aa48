/*
 * Carries a reward amount in beans and its bonus type as a NotificationCmd.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import app.imageload.GlideOptionsFactory
import app.coroutine.BooleanAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

data class AnchorRewardCmd(
    val beans: Int,
    // 奖励类型
    @SerializedName("bonus_type")
    val bonusType: String
) : NotificationCmd() {

    override fun toString(): String {
        val sb = StringBuilder()
        // Text: the unscrambled prefix, then beans through appendInt, then bonusType and ')'.
        sb.append(AppUtils.unscramble("Arr(sodecaaRdhbwn=emnC"))
        GlideOptionsFactory.appendInt(sb, beans, ",uen=Tobsp y")
        return BooleanAppender.appendAndFinish(sb, bonusType, ')')
    }
}
