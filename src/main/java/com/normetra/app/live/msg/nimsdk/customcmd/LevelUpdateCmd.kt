/*
 * Notification command with an after_level integer and a msg string.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

data class LevelUpdateCmd(
    val after_level: Int,
    val msg: String,
) : NotificationCmd()
