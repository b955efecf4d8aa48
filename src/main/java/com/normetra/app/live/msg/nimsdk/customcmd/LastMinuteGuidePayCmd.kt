package com.normetra.app.live.msg.nimsdk.customcmd

/**
 * 临满前引导支付
 * */
data class LastMinuteGuidePayCmd(
    val mark: Int,
    val sec: Int,
) : NotificationCmd()
