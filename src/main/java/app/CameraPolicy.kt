package app

import android.app.admin.DevicePolicyManager
import android.content.Context
import app.core.AppHolder

/**
 * Whether the camera may be used at all: a device administrator can turn the camera off for the
 * whole device (DevicePolicyManager.getCameraDisabled). The web pages' picture pickers
 * (ComInfoJsImp) then offer the gallery only.
 */
object CameraPolicy {
    @JvmStatic
    fun isCameraDisabled(): Boolean {
        val context = AppHolder.context ?: return false
        val policy = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager ?: return false
        return policy.getCameraDisabled(null)
    }
}
