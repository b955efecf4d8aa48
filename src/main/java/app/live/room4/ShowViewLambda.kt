/*
 * Ignores its argument and makes the panel's rootView visible when it exists.
 */
package app.live.room4

import app.storage.UiUtils

class ShowViewLambda(private val presenter: LiveMusicPanel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.rootView?.let { UiUtils.setVisibleIfTrue(it, true) }
    }
}
