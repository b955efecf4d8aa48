/*
 * Flips the header: a visible header is hidden along with the time text, otherwise both are shown,
 * and the loop button gets a different icon for each state.
 */
package app.live.room4

import app.storage.UiUtils
import com.normetra.app.live.R

class ToggleEmptyStateLambda(private val presenter: LiveMusicPanel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // A null headerView counts as hidden, so the show branch runs.
        if (presenter.headerView?.let { UiUtils.isVisible(it) } == true) {
            presenter.loopButton?.setImageResource(R.mipmap.nb6)
            presenter.timeText?.let { UiUtils.setVisibleIfTrue(it, false) }
            presenter.headerView?.let { UiUtils.setVisibleIfTrue(it, false) }
        } else {
            presenter.loopButton?.setImageResource(R.mipmap.nbd)
            presenter.timeText?.let { UiUtils.setVisibleIfTrue(it, true) }
            presenter.headerView?.let { UiUtils.setVisibleIfTrue(it, true) }
        }
    }
}
