package permission

import android.content.Context
import android.content.pm.PackageManager

/** Checks runtime permissions, and hands the ones a request left denied to the screen that asked. */
object FeatureChecker {
    /** A screen that is told which permissions a request of its own left denied. */
    interface PermissionCallback {
        fun showPermissionToast(code: Int, perms: MutableList<String>)
    }

    /** Whether every permission is granted; false without a context. */
    @JvmStatic
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean =
        context != null && context.hasAllPermissions(*permissions)

    /** Gives the callback the permissions of this result that were not granted, under the request's code. */
    @JvmStatic
    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, callback: PermissionCallback) {
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        if (denied.isNotEmpty()) callback.showPermissionToast(requestCode, denied.toMutableList())
    }
}
