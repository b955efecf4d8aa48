package loginflags

import app.anchor.util.AnchorConfigHelper
import util.decoded

/**
 * The deferred-login switch that LoginActivity.onClick reads: with no stored user id and this switch on,
 * a login click is reported with configValue() and handed to handlers.DeferredLoginTask. Read once from
 * the login config section (the one loginconfig.LoginConfig reads); the key name is in snake case,
 * and its value is taken as on when it is "1" or "true". A missing key is off.
 */
object DeferredLogin {
    @JvmStatic
    val enabled: Lazy<Boolean> = lazy { configValue().let { it == "1" || it.equals("true", true) } }

    @JvmStatic
    fun configValue(): String =
        AnchorConfigHelper.getConfig("base".decoded(), "l__incopgeifngyot".decoded())
            .getString("deferred_login", "")
}
