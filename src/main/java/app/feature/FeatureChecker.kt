package app.feature

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import pub.devrel.easypermissions.EasyPermissions

/**
 * Runtime permissions: checks and requests go through EasyPermissions, and a request's result is
 * handed to the receivers that implement PermissionCallback, split into granted and denied.
 */
object FeatureChecker {

    /** Told which of the requested permissions the user granted and which he denied. */
    interface PermissionCallback {
        fun onPermissionGranted(requestCode: Int, perms: MutableList<String>)

        fun onPermissionDenied(requestCode: Int, perms: ArrayList<String?>)
    }

    /** True when every one of perms is granted. */
    @JvmStatic
    fun isPermissionGranted(context: Context, vararg perms: String): Boolean =
        EasyPermissions.hasPermissions(context, *perms)

    /** Asks for perms, showing rationale first where the system asks for it. */
    @JvmStatic
    fun requestPermissions(activity: Activity, rationale: String, requestCode: Int, vararg perms: String) =
        EasyPermissions.requestPermissions(activity, rationale, requestCode, *perms)

    /** Each receiver that is a PermissionCallback hears of the granted and of the denied permissions. */
    @JvmStatic
    fun dispatchPermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, vararg receivers: Any) {
        val granted = ArrayList<String>()
        val denied = ArrayList<String?>()
        permissions.forEachIndexed { i, perm ->
            if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted.add(perm) else denied.add(perm)
        }
        receivers.filterIsInstance<PermissionCallback>().forEach { callback ->
            if (granted.isNotEmpty()) callback.onPermissionGranted(requestCode, granted)
            if (denied.isNotEmpty()) callback.onPermissionDenied(requestCode, denied)
        }
    }
}
