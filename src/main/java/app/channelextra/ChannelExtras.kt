package app.channelextra

import android.app.Notification
import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The extra settings of the app's message and call channels (NotificationHelper): the launcher badge
 * is shown and the notification is visible on the lock screen.
 */
object ChannelExtras {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun configure(channel: NotificationChannel) {
        channel.setShowBadge(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
