package app.live.settle2

import android.view.View

/** The settle screen's back button (shown when a live ends): closes the screen's activity. */
class GameSession(val fragment: SettleFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.activity?.finish()
    }
}
