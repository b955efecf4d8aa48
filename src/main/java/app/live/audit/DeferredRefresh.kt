package app.live.audit

/**
 * The party wall's reload held back until the page asks for it (LiveWallFragment2, event 5003):
 * [pending] marks it, [refresh] reloads the wall.
 */
class DeferredRefresh(private val fragment: LiveWallFragment2) {
    var pending = false

    fun refresh(force: Boolean) {
        fragment.loadWall(force)
    }
}
