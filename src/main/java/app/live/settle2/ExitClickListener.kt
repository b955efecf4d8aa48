package app.live.settle2

import android.view.View

/** The settle screen's exit button: leaves the room the way SettleFragment.exitRoom does. */
class ExitClickListener(val fragment: SettleFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.exitRoom()
    }
}
