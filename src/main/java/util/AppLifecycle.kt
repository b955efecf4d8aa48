package util

import android.content.Context
import app.storage.ActivityUtils
import app.util3.ActivityStack

/** The app's screens as a whole: whether one is gone, and leaving the app. */
object AppLifecycle {
    /** True for a null context, or one whose activity is finishing or destroyed. */
    fun isInvalid(context: Context?): Boolean = ActivityUtils.isInvalid(context)

    /** Leaves the app by finishing every open activity. */
    fun exitApp() = ActivityStack.finishAllActivities()
}
