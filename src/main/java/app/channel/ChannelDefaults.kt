package app.channel

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The defaults of the app's message and call channels (NotificationHelper): the notification light
 * and vibration are on.
 */
object ChannelDefaults {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun configure(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.enableVibration(true)
    }
}
