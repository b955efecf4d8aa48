package base

import app.util3.ActivityStack

/** Whether the app shows any screen, and whether it is in the background, as ActivityStack tracks them. */
object AppState {
    val hasActiveActivity: Boolean
        get() = ActivityStack.activities.isNotEmpty()

    val isInBackground: Boolean
        get() = !ActivityStack.appInForeground
}
