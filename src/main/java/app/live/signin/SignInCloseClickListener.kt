package app.live.signin

/**
 * The sign-in entry's close button (SignInEnterPresenter hands it to the entry view): hides the
 * presenter's popup when it is showing. A later refresh may show it again.
 */
class SignInCloseClickListener(val presenter: SignInEnterPresenter) : () -> Unit {
    override fun invoke() {
        val popup = presenter.getPopup()
        if (popup.isShowing) {
            popup.hide()
        }
    }
}
