package env

import android.content.pm.ApplicationInfo
import app.core.AppHolder

/** What build the app runs as. */
object AppEnv {
    /** True when the installed app is a debuggable build; false before the application has started. */
    @JvmStatic
    fun isDebug(): Boolean {
        val info = AppHolder.application?.applicationInfo ?: return false
        return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
