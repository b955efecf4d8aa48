/*
 * Carries one message string, which Gson maps from the msg key, as a NotificationCmd with its own
 * text form.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import app.coroutine.BooleanAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

/**
 * 账号封禁通知
 */
data class AccountBlockCmd(
    @SerializedName("msg")
    val msg: String
) : NotificationCmd() {

    override fun toString(): String {
        // Joins the unscrambled prefix, msg and a closing parenthesis.
        return BooleanAppender.appendAndFinish(
            StringBuilder().append(AppUtils.unscramble("Anc(cBm=lmudtgCksooc")),
            msg,
            ')'
        )
    }
}
