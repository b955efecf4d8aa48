package app.splash

import app.util3.AppUtils
import app.util3.Logger2

/** The result of the RTC engine start that the splash asks for: logged with the step that asked. */
class PrivacyConsentCallback(private val source: String) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        Logger2.d(AppUtils.unscramble("ShvltpisytaciA"), source + ready)
    }
}
