/*
 * Hides the presenter's popup and clears its popupShown flag, but only while the popup is showing;
 * otherwise nothing happens.
 */
package app.live.signin

import app.util3.AppUtils
import app.util3.Logger2

class HideErrorPopup(val signInPresenter: SignInEnterPresenter) :
    Function0<Unit> {
    override operator fun invoke() {
        if (signInPresenter.getPopup().isShowing) {
            signInPresenter.popupShown = false
            signInPresenter.getPopup().hide()
            Logger2.log(
                AppUtils.decode("IMErraolenmPeCgloanti"), AppUtils.decode("sncdEehaenwihor t")
            )
        }
    }
}
