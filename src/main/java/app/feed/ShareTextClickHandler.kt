package app.feed

import app.events4.EventReporter
import app.upload2.MessageShareHelper
import app.util3.TextCodec

/**
 * Only "telegram" and "whatsapp" are handled; other values do nothing. The cast throws for null or
 * non-String input. The two texts are joined by a newline, so "Hi" and "code 42" give "Hi\ncode
 * 42".
 */
class ShareTextClickHandler(private val first: String, private val second: String) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val platform = p1 as String
        val isTelegram = platform == "telegram"
        if (isTelegram) {
            val share = MessageShareHelper.SHARE_PACKAGES
            MessageShareHelper.shareToMessengers(first + "\n" + second)
            EventReporter.reportInteraction(TextCodec.decode("clcki"), TextCodec.decode("trelgmea"))
        } else if (platform == "whatsapp") {
            MessageShareHelper.SHARE_PACKAGES
            MessageShareHelper.shareToPackage(first + "\n" + second)
            EventReporter.reportInteraction(TextCodec.decode("clcki"), TextCodec.decode("watasphp"))
        }
    }
}
