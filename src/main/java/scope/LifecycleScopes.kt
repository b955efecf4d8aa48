package scope

import app.util3.ActivityStack

/** The app's foreground state as the room screen asks it (ActivityStack follows every activity). */
object LifecycleScopes {
    /** True while no activity of the app is in the foreground. */
    fun isInactive(): Boolean = !ActivityStack.appInForeground
}
