/*
 * Routes adapter callbacks to the music panel by event code: 1 plays a non-null track, 2 runs the
 * panel's button click handling, 3 sets the mixing volume to the count, and codes other than 1 to
 * 4 are ignored.
 */
package app.live.room4

import androidx.lifecycle.lifecycleScope
import com.normetra.app.live.lib_commons.model.MusicInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicEventHandler(private val presenter: LiveMusicPanel) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        event: Any?,
        music: Any?,
        count: Any?
    ) {
        // Event and count must both be Numbers, even for codes that ignore count; null or another
        // type throws here.
        val type = (event as Number).toInt()
        val info = music as MusicInfo?
        val value = (count as Number).toInt()
        when (type) {
            1 -> if (info != null) presenter.playMusic(info)
            2 -> LiveMusicPanel.handleButtonClick(presenter)
            3 -> presenter.adjustMixingVolume(value)
            4 -> {
                // Code 4: an empty adapter list flags the panel empty and pauses, then a non-null
                // track goes to MusicEventJob in the host's lifecycle scope on IO.
                if (presenter.adapter.musicList.isEmpty()) {
                    presenter.setListEmpty(true)
                    presenter.pauseMusic()
                }
                if (info != null) {
                    presenter.host.lifecycleScope.launch(Dispatchers.IO, block = MusicEventJob(info, presenter, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
