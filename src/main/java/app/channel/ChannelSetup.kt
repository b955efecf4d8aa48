package app.channel

import app.util3.Logger2

/**
 * The first step of building a notification channel (NotificationHelper, NotifyService call it
 * before ChannelFactory.create): it counts and logs each channel setup, so the log shows which
 * channels the app built in this process.
 */
object ChannelSetup {
    @JvmStatic
    var setupCount: Int = 0
        private set

    @JvmStatic
    fun prepare() {
        setupCount++
        Logger2.log("ChannelSetup", "channel setup #$setupCount")
    }
}
