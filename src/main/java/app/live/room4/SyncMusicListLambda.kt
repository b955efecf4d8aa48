package app.live.room4

import androidx.lifecycle.lifecycleScope
import app.events4.EventReporter
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.util3.AppUtils

class SyncMusicListLambda(private val presenter: LiveMusicPanel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // 1. Validation: nothing to do while the temporary selection is empty
        if (presenter.adapter.getTempSelectedMusic().isEmpty()) return

        // 2. Map the list to update selection status
        val updatedList = presenter.adapter.musicList.map {
            // apply returns the same object, so items in musicList are changed in place and
            // updatedList holds the same objects.
            it.apply { select = it.tempSelect }
        }
        val selectedList = presenter.adapter.getSelectedMusic()

        // 3. Statistics Tracking
        EventReporter.reportAudioCue(
            AppUtils.unscramble("audcidms_"),
            selectedList.size.toString(),
            presenter.roomParams?.roomType?.toString() ?: "-1",
            presenter.roleLabel
        )

        // 4. Stop music if the current track is no longer in the list
        presenter.adapter.selectedMusic?.let { currentPlaying ->
            if (!selectedList.any { currentPlaying.commonInfo(it) }) {
                // With the tag cleared, the next play click reports the same event as a missing
                // tag.
                presenter.controlView?.tag = null
                presenter.adapter.selectedMusic = null
                presenter.pauseMusic()
            }
        }

        // 5. UI Update and Service Submission
        presenter.updateEmptyView()
        // The job gets the list computed above, after the empty view has been shown.
        CoroutineLauncher.launch(presenter.host.lifecycleScope, Dispatchers.IO, null, MusicSubmitCoroutine(presenter, selectedList, null) as suspend CoroutineScope.() -> Unit, 2)
    }
}
