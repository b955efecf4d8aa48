/*
 * Hides the holder's popup if showing; reading popup builds the lazy panel when it does not exist
 * yet.
 */
package app.live.signin

import app.util3.AppUtils
import app.util3.Logger2

class HideSignInPopup(val viewHolder: SignInEnterHolder) : Function0<Unit> {
    override operator fun invoke() {
        if (viewHolder.popup.isShowing) {
            viewHolder.popup.hide()
            Logger2.logger.d(
                AppUtils.decode("ImtaolPerneattMECenlnrenncorr"), AppUtils.decode("hf ioelwt eaidv")
            )
        }
    }
}
