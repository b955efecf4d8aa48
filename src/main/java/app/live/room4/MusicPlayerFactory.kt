/*
 * Builds a MusicAdapter for the panel's host, using RoomModeLambda and MusicEventHandler as its
 * callbacks into the panel.
 */
package app.live.room4

import app.live.adapter.MusicAdapter

class MusicPlayerFactory(private val presenter: LiveMusicPanel) : (() -> Any) {
    override fun invoke(): Any {
        return MusicAdapter(
            presenter.host,
            RoomModeLambda(presenter),
            MusicEventHandler(presenter)
        )
    }
}
