/*
 * Ignores its argument and calls the panel's updateEmptyView.
 */
package app.live.room4

class RefreshMusicLambda(private val presenter: LiveMusicPanel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        presenter.updateEmptyView()
    }
}
