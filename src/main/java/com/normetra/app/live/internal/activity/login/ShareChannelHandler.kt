/*
 * Shares the two strings, joined by a newline, to the chosen channel and reports an interaction
 * event for it.
 */
package com.normetra.app.live.internal.activity.login

import app.events4.EventReporter
import app.upload2.MessageShareHelper
import app.util3.AppUtils

class ShareChannelHandler(private val first: String, private val second: String) : (String) -> Unit {
    override fun invoke(channel: String) {
        // Only the exact lowercase names telegram and whatsapp act; any other channel does
        // nothing.
        when (channel) {
            "telegram" -> {
                MessageShareHelper.shareToMessengers("$first\n$second")
                EventReporter.reportInteraction(AppUtils.unscramble("clcki"), AppUtils.unscramble("trelgmea"))
            }

            "whatsapp" -> {
                MessageShareHelper.shareToPackage("$first\n$second")
                EventReporter.reportInteraction(AppUtils.unscramble("clcki"), AppUtils.unscramble("watasphp"))
            }
        }

    }
}
