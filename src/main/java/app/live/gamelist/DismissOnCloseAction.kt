/*
 * A callback that sends an event through the held GameListFragment, but only while its hasLoaded
 * flag is false.
 */
package app.live.gamelist

import app.util3.AppUtils

class DismissOnCloseAction(
    private val f: GameListFragment
) : () -> Unit {
    override fun invoke() {
        if (!f.hasLoaded) {
            f.sendEvent(AppUtils.unscramble("clseo"), AppUtils.unscramble(""))
        }
    }
}
