/*
 * Notification command carrying a single non-null text content field.
 */
package com.normetra.app.live.msg.nimsdk.customcmd

import com.google.gson.annotations.SerializedName

data class CustomDialogCmd(
    @SerializedName("content")
    val content: String,
) : NotificationCmd()
