package storage

import android.os.Build

/** Whether the device keeps apps to scoped storage: Android 10 (API 29) and later. */
object ScopedStorage {
    @JvmStatic
    fun isEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
