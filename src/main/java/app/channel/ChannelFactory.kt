package app.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Makes the app's notification channels (NotifyService's foreground channel, NotificationHelper's
 * call and message channels): a channel under the given id and user-visible name. The callers set
 * the description, sound and the rest on it and register it. High importance lets the call
 * channels ring and pop up; a notification that must stay quiet says so itself.
 */
object ChannelFactory {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(id: String, name: CharSequence): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
}
