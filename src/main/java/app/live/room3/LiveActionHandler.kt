/*
 * Dispatches room actions to a LiveRtcPresenter by action code. Code 5 copies the mic list from
 * the state's gifts into the session room info. It then matches the change type string to mute
 * local audio, unmute or mute a remote uid, take the mic seat, or leave the mic. The actions that
 * affect the own user are gated by AppLogger.matchesName against UserSession. Code 0 posts a
 * RunnableDispatcher to the main handler. Any other code does nothing.
 */
package app.live.room3

import adapter.ChatMessage
import app.util3.AppUtils
import app.util3.Logger2
import app.logging.AppLogger
import app.live.dispatch.RunnableDispatcher
import app.live.model2.LiveRoomState
import app.data.UserSession

class LiveActionHandler(private val controller: LiveRtcPresenter) : (Int, ChatMessage?, LiveRoomState?) -> Unit {
    override fun invoke(action: Int, message: ChatMessage?, state: LiveRoomState?) {
        val ctrl = controller as LiveRtcPresenter
        when (action) {
            // A null state skips all of action 5.
            5 -> if (state != null) {
                val gifts = state.gifts
                val session = ctrl.roomSession
                // The mic list is overwritten even when gifts is null, which leaves a null list in
                // an existing room info.
                session?.roomInfo?.micList = gifts?.micList
                val stats = gifts?.changeEvent
                val type = stats?.changeType
                // A null or unmatched change type falls to the empty else branch.
                when (type) {
                    AppUtils.unscramble("bna") -> {
                        Logger2.d(AppUtils.unscramble("xlLolsaClGvoonhe-riltrbe"), AppUtils.unscramble("rvni= eceaeb") + gifts)
                        val uid = gifts?.changeEvent?.changeUid
                        // Local audio is muted only when the changed uid is the session user's.
                        if (AppLogger.matchesName(UserSession, uid)) {
                            ctrl.muteLocalAudio(true)
                        }
                    }
                    AppUtils.unscramble("take") -> {
                        val uid = gifts?.changeEvent?.changeUid
                        // An empty or null uid is skipped. A non-numeric uid makes toInt throw
                        // NumberFormatException.
                        if (uid != null && uid.length != 0) {
                            LiveRtcPresenter.muteRemoteAudio(uid.toInt(), false)
                        }
                    }
                    AppUtils.unscramble("levea") -> {
                        val uid = gifts?.changeEvent?.changeUid
                        if (uid != null && uid.length != 0) {
                            // The same path as the branch above, but it passes true for the uid
                            // instead of false.
                            LiveRtcPresenter.muteRemoteAudio(uid.toInt(), true)
                        }
                    }
                    AppUtils.unscramble("revrcoe") -> {
                        Logger2.d(AppUtils.unscramble("xlLolsaClGvoonhe-riltrbe"), AppUtils.unscramble("rvc=eveoirerec e") + gifts)
                        val uid = gifts?.changeEvent?.changeUid
                        if (AppLogger.matchesName(UserSession, uid)) {
                            // The mic seat is taken with true only when the changed uid is the
                            // session user's.
                            ctrl.tryTakeMicSeat(true)
                        }
                    }
                    // This branch leaves the mic seat only when the changed uid matches the session user.
                    AppUtils.unscramble("kick") -> {
                        val uid = gifts?.changeEvent?.changeUid
                        if (AppLogger.matchesName(UserSession, uid)) {
                            ctrl.leaveMic()
                        }
                    }
                    else -> {}
                }
            }
            0 -> {
                // Wraps the message with the code 8 and the presenter, then runs it on the main
                // handler's thread.
                val runnable = RunnableDispatcher(8, message, ctrl)
                ctrl.mainHandler.post(runnable)
            }
        }
    }
}
