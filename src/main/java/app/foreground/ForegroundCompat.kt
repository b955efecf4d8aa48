package app.foreground

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat

/**
 * Starting a foreground service from API 34 on: the service type must be given with the start.
 * NotifyService posts under the same id (1002) below API 34. Its type is special use.
 */
object ForegroundCompat {
    private const val NOTIFICATION_ID = 1002

    @JvmStatic
    fun startForeground(service: Service, notification: Notification) {
        ServiceCompat.startForeground(
            service,
            NOTIFICATION_ID,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
        )
    }
}
