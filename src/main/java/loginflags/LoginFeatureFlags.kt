package loginflags

import app.anchor.util.AnchorConfigHelper
import util.decoded

/**
 * The login screen's two static switches that LoginActivity reads as FeatureFlags.agreementCheckRequired
 * and FeatureFlags.phoneLoginEnabled (app.flags.FeatureFlags is an interface of instance checks).
 * Each is read from the same login config section as loginconfig.LoginConfig and
 * LoginActivity.loadAgreement, on every read. The key names are the snake case of the names; a
 * missing key keeps the consent check on and the phone option hidden.
 */
object LoginFeatureFlags {
    private fun section() = AnchorConfigHelper.getConfig("base".decoded(), "l__incopgeifngyot".decoded())

    @JvmStatic
    val agreementCheckRequired: Boolean
        get() = section().getBoolean("agreement_check_required", true)

    @JvmStatic
    val phoneLoginEnabled: Boolean
        get() = section().getBoolean("phone_login_enabled", false)
}
