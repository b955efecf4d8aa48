package app.live.room4

import app.events4.EventReporter
import app.util3.AppUtils

class SyncMusicListLambda(private val presenter: LiveMusicPanel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // 1. Validation: nothing to do while the temporary selection is empty
        if (presenter.adapter.tempSelectedMusic.isEmpty()) return

        // 2. Map the list to update selection status
        val updatedList = presenter.adapter.musicList.map {
            // apply returns the same object, so items in musicList are changed in place and
            // updatedList holds the same objects.
            it.apply { isSelect = it.tempSelect }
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
        presenter.adapter.selectedMusic2?.let { currentPlaying ->
            if (!selectedList.any { currentPlaying.commonInfo(it) }) {
                // With the tag cleared, the next play click reports the same event as a missing
                // tag.
                presenter.playButton?.tag = null
                presenter.adapter.selectedMusic2 = null
                presenter.pauseMusic()
            }
        }

        // 5. UI Update and Service Submission
        presenter.showEmptyView()
        // The job gets the list computed above, after the empty view has been shown.
        rYo.dR_2.bD(YI.de.jv(presenter.host), rYo.O5_2.bD, null, SelectedMusicJob(presenter, selectedList, null), 2)
    }
}
