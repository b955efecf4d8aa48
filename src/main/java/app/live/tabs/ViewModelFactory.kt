/*
 * A zero-argument function object that returns a new LiveRoomFragment each time it is invoked.
 */
package app.live.tabs

import app.live.screen.LiveRoomFragment

object ViewModelFactory : () -> LiveRoomFragment {
    override fun invoke(): LiveRoomFragment = LiveRoomFragment()
}
