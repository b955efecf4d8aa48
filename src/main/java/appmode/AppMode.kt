package appmode

import app.data.UserSession

/**
 * Which side of the app the signed-in account is on: anchors see the anchor side, and party rooms
 * are off for anchors who are not party anchors.
 */
object AppMode {
    @JvmStatic
    fun isAnchorSide(): Boolean = UserSession.isAnchor()

    @JvmStatic
    fun isPartyDisabled(): Boolean = isAnchorSide() && !UserSession.isPartyAnchor()
}
