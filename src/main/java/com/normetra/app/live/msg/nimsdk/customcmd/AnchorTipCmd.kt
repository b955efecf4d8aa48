/*
 * Carries one position string as a NotificationCmd; its default lets the class be built with no
 * arguments.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import app.coroutine.BooleanAppender
import app.util3.AppUtils

/**
 * 主播提示通知
 */
data class AnchorTipCmd(
    // 位置
    val position: String = AppUtils.unscramble("")
) : NotificationCmd() {

    override fun toString(): String {
        // Appends position after the unscrambled prefix and closes with ')'.
        return BooleanAppender.appendAndFinish(
            StringBuilder().append(AppUtils.unscramble("ArmsnodtcCiTohipn=ipo(")),
            position,
            ')'
        )
    }
}
