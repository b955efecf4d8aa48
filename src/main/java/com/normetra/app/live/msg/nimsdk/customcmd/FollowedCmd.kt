/*
 * Notification command holding a uid, target uid and event type.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

data class FollowedCmd(
    val uid: String,
    val target_uid: String,
    val event_type: String,
) : NotificationCmd()
