package app.dranotix

import app.analytics2.EventBuilder
import app.util3.AppUtils
import app.util3.Logger2

/**
 * Logs and reports the value, which can only be null.
 */
internal object CancelHandler : (Void?) -> Unit {
    override fun invoke(value: Void?) {
        if (value == null) {
            Logger2.log(AppUtils.unscramble("HautyytiPAastlfvilecR"), AppUtils.unscramble("pa aclnllc eayc"))
            EventBuilder(
                AppUtils.unscramble("pa_aclnllc_eayc")
            ).flush()
        }
    }
}
