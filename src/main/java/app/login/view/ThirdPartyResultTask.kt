/*
 * Applies a third-party login result to the view, using the type to choose a branch and the 4501
 * code to choose between showing info and reporting an error or timeout.
 */
package app.login.view

import com.normetra.ext.model.ThirdInfo

class ThirdPartyResultTask(
    private val type: Int,
    private val code: Int,
    private val info: ThirdInfo?,
    private val view: LoginView,
    private val message: String?,
    private val presenter: LoginPresenter,
    private val openId: String?
) {

    fun run() {
        when (type) {
            2, 3 -> {
                if (code == 4501 && info != null) {
                    view.showThirdInfo(type, info)
                } else {
                    LoginPresenter.showError(presenter, message)
                }
            }
            4, 0 -> {
                if (code != 4501) {
                    (presenter.view as LoginView?)?.onTimeout()
                } else {
                    // The type is passed in trackEvent's code slot and the open id as its message.
                    LoginPresenter.trackEvent(presenter, type, openId, code)
                    view.showThirdInfo(type, null)
                }
            }
        }
    }
}
