/*
 * Item-click callback for the live room list that starts an offline LiveRoom download for the
 * tapped id, only for interviewee users.
 */
package app.live.list2

import app.support.CommonHelpers
import app.offline.resource.OfflineResourceWorker
import app.diagnostics.RankType

class LiveRoomOpener(private val fragment: PromoteActivityDialog) : Function1<String, Unit> {
    override fun invoke(id: String) {
        if (CommonHelpers.isInterviewee()) {
            OfflineResourceWorker.launchDownload(fragment.requireContext(), id, RankType.LiveRoom)
        }
    }
}
