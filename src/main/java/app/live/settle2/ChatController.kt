package app.live.settle2

import android.view.View

/** The settle screen's close button: closes the screen's activity. */
class ChatController(val fragment: SettleFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.activity?.finish()
    }
}
