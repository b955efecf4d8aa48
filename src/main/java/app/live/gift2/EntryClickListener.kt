/*
 * On a click, reports the event with the current status code, opens the game list dialog, and
 * makes the entry view unclickable for 600 ms, so repeat taps within that window are ignored.
 */
package app.live.gift2

import android.view.View
import app.events4.EventReporter
import app.util3.AppUtils
import app.live.ui3.GameListDialogFragment

class EntryClickListener(private val view: View, private val presenter: GiftEntryPresenter) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        EventReporter.reportTimestamp(
            AppUtils.unscramble("clcki"),
            presenter.viewModel.statusCode.value.toString()
        )
        GameListDialogFragment.Launcher.show(
            presenter.host!!.supportFragmentManager,
            presenter.viewModel.statusCode.value as Int? ?: -1,
            AppUtils.unscramble("floevr_im")
        )
        this.view.postDelayed(ReenableClickRunnable(this.view), 600)
    }
}
