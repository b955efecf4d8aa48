package app.call.ui

import app.account.AccountInfo
import app.config2.CallScene
import app.data.UserSession
import app.events4.EventReporter
import app.util3.AppUtils

/**
 * Sets a flag on the presenter, then reports an area event. A null viewModel sends the string
 * "null" as the elapsed time.
 */
class ReportCallStatsAction(private val presenter: CallCardView):()->Unit{
     override fun invoke() {
        presenter.trackEventFlag(AppUtils.decode("all"),
            AppUtils.decode("hpagun"),true)
         EventReporter.reportAreaEvent(
            AppUtils.decode("hu_pnga"), presenter.content?.peerId?:"",
             UserSession.getSavedUid(),
           AccountInfo.getUserType(), CallScene.SYS_CALL.key(),
           presenter.viewModel?.elapsedSinceCreation().toString(),
             presenter.content?.extraInfo?.callTagId?:"")

    }
}
