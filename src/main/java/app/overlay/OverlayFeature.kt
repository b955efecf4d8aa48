package app.overlay

/**
 * The joint service, looked up through ChatUtils.getJointService, that tells whether the overlay
 * window is used for picture-in-picture on the target manufacturers' devices
 * (OverlayPermissionChecker.needsOverlayPermission).
 */
interface OverlayFeature {
    fun isEnabled(): Boolean
}
