package loginconfig

import app.anchor.util.AnchorConfigHelper
import app.config12.JsonConfig
import app.main.home.ui.entry.WebPayActivity
import util.decoded

/**
 * The login screen's switches that LoginActivity reads. refresh reads
 * the same login config section that LoginActivity.loadAgreement reads; until the first refresh,
 * and for a missing key, a switch is on. Each key is the snake case of the switch's name.
 */
class LoginConfig private constructor() {
    private var section: JsonConfig? = null

    fun refresh() {
        section = AnchorConfigHelper.getConfig("base".decoded(), "l__incopgeifngyot".decoded())
    }

    fun isGoogleLoginEnabled(): Boolean = section?.getBoolean("google_login_enabled", true) ?: true

    /**
     * The user agreement page that the login screen's agreement links open; when the section has none,
     * the web host's page of that name.
     */
    fun getAgreementUrl(): String = (section?.getString("agreement_url", "") ?: "").ifEmpty { WebPayActivity.page("agreement") }

    /** The privacy policy page that the login screen's privacy links open; the same, for the privacy policy. */
    fun getPrivacyUrl(): String = (section?.getString("privacy_url", "") ?: "").ifEmpty { WebPayActivity.page("privacy") }

    companion object {
        private val instance = LoginConfig()

        @JvmStatic
        fun getInstance(): LoginConfig = instance
    }
}
