package audit

import android.app.Activity

/**
 * Told of an activity (OfflineResourceWorker implements it).
 */
interface AuditScene {
    fun onActivity(activity: Activity)
}
