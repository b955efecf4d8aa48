package handlers

import com.normetra.app.live.lib_commons.model.login.hasGetLoginMethodList

/**
 * Takes the reply of the login screen's login-method fetch (data.ConfigRepository): once a list has
 * arrived, hasGetLoginMethodList is set, which LoginActivity reports with each method tap.
 */
object ConfigResultObserver : (List<String>?) -> Unit {
    override fun invoke(methods: List<String>?) {
        if (methods != null) {
            hasGetLoginMethodList = true
        }
    }
}
