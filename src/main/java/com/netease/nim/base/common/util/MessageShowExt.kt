@file:JvmName("MessageShowExtKt")

package com.netease.nim.base.common.util

import app.chatmsg.MsgHelper
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * The local extension key that marks a received message as shown (MessageSenderSourceReporter,
 * MessageShowReportCoroutine).
 */
private const val KEY_SHOW_LOCAL = "show_local"

/** Whether the message was already marked as shown, so its show report is not sent again. */
fun IMMessage.isShowLocal(): Boolean = localExtension?.get(KEY_SHOW_LOCAL) == true

/**
 * Marks the message as shown in its local extension and stores it through the message service;
 * returns whether the mark is now on the message.
 */
fun IMMessage.setShowLocal(): Boolean {
    val ext = localExtension ?: linkedMapOf<String, Any>()
    ext[KEY_SHOW_LOCAL] = true
    localExtension = ext
    MsgHelper.getMsgService()?.updateIMMessage(this)
    return isShowLocal()
}
