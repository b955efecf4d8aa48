package permission

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Whether every one of the permissions is granted to the app. */
fun Context.hasAllPermissions(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/** Whether every one of the permissions is granted; false while the fragment is not attached. */
fun Fragment.hasAllPermissions(vararg permissions: String): Boolean = context?.hasAllPermissions(*permissions) ?: false

/**
 * Explains why the permissions are needed, and asks for them when the user agrees. The answer
 * comes to the fragment's onRequestPermissionsResult under requestCode.
 */
@Suppress("DEPRECATION")
fun Fragment.showPermissionRequestDialog(message: String, requestCode: Int, vararg permissions: String) {
    val context = context ?: return
    AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> requestPermissions(arrayOf(*permissions), requestCode) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
