/*
 * When invoked, this sends an event with a true flag to the owning call card view. It then reports
 * an area event built from session, peer and call data.
 */
package app.call.ui

import app.config2.CallScene
import app.data.UserSession
import app.events4.EventReporter
import app.util3.TextCodec

class CallStatsReporter(
    val owner: CallCardView
) : () -> Unit {
    override fun invoke() {
        owner.onEvent(TextCodec.decode("all"), TextCodec.decode("hpagun"), true)
        // If the view model is null, the elapsed-time argument becomes the text "null", because
        // Kotlin's toString on a null receiver returns that.
        EventReporter.reportAreaEvent(
            TextCodec.decode("hu_pnga"),
            UserSession.getSavedUid(),
            owner.content?.peerId ?: TextCodec.decode(""),
            UserSession.getUserType(),
            CallScene.SYS_CALL.code(),
            owner.viewModel?.getElapsedSinceCreation().toString(),
            owner.content?.extraInfo?.callTagId ?: TextCodec.decode("")
        )
    }
}
