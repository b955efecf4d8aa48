package app.feedback

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** The name of the process this code runs in, which tells the app's main process from its others. */
object ProcessLabels {

    /** This process's name; the package name when the system does not tell it. */
    @JvmStatic
    fun getProcessName(context: Context?): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.let { return it }
        }
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val pid = Process.myPid()
        return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
            ?: context?.packageName.orEmpty()
    }

    /** True in the process named as the package, the one the launcher starts. */
    @JvmStatic
    fun isMainProcess(context: Context?): Boolean = getProcessName(context) == context?.packageName
}
