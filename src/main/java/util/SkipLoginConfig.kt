package util

import app.anchor.util.AnchorConfigHelper

/**
 * Whether the login screen shows its skip-login footer, read from the same login config section as
 * loginconfig.LoginConfig. The key name is in snake case; a missing key hides the footer.
 */
object SkipLoginConfig {
    @JvmStatic
    fun isVisible(): Boolean =
        AnchorConfigHelper.getConfig("base".decoded(), "l__incopgeifngyot".decoded())
            .getBoolean("skip_login_visible", false)
}
