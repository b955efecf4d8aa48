package appmode

import app.config3.DefaultConfig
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

    /** Whether calls use the premium style (PrivateCallFragment's premium notice); off unless the local config store sets it. */
    @JvmStatic
    fun isPremiumStyle(): Boolean = DefaultConfig.store.getBool("premium_call_style", false)
}
