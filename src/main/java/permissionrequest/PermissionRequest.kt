package permissionrequest

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Asks the system for the permissions; the answer comes to the activity's onRequestPermissionsResult under requestCode. */
fun requestMultiplePermissions(receiver: Activity, permissions: Array<String>, requestCode: Int) =
    ActivityCompat.requestPermissions(receiver, permissions, requestCode)
