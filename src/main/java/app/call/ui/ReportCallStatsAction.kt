package app.call.ui

import app.config2.CallScene
import app.data.UserSession
import app.events4.EventReporter
import app.util3.AppUtils

/**
 * Posts the hang-up event through the presenter, then reports an area event. A null viewModel
 * sends the string "null" as the elapsed time.
 */
class ReportCallStatsAction(private val presenter: CallCardView):()->Unit{
     override fun invoke() {
        presenter.onEvent(AppUtils.decode("all"),
            AppUtils.decode("hpagun"),true)
         EventReporter.reportAreaEvent(
            AppUtils.decode("hu_pnga"), presenter.content?.peerId?:"",
             UserSession.getSavedUid(),
           UserSession.getUserType(), CallScene.SYS_CALL.key(),
           presenter.viewModel?.getElapsedSinceCreation().toString(),
             presenter.content?.extraInfo?.callTagId?:"")

    }
}
