/*
 * Routes room events by an integer type to the host fragment. Some types post tasks to the host's
 * UI handler or emit into its event flow. Others update the view model or post bus events. Type 5
 * starts a coroutine on the host lifecycle that wraps the room's gift data in a GiftSetItem and
 * posts its gift set. Depending on the change type, it also posts requests that depend on whether
 * the change targets the current user. Unknown event types, and unknown change types within type
 * 5, do nothing.
 */
package app.live.ui5

import adapter.ChatMessage
import androidx.lifecycle.coroutineScope
import app.collections.MessageConverter
import app.data.UserSession
import app.events5.EventBus
import app.live.dispatch.UiTask
import app.live.dispatch.CallbackTask2
import app.live.items.GiftSetItem
import app.live.model2.LiveRoomState
import app.logging.AppLogger
import app.userdata.StateResult
import app.util3.AppUtils
import app.util3.Logger2
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.awaitFrame

class RoomEventDispatcher(private val host: LiveRoomChatFragment) : (Int, ChatMessage?, LiveRoomState?) -> Unit {
    override fun invoke(eventType: Int, chatMessage: ChatMessage?, roomState: LiveRoomState?) {
        when (eventType) {
            1 -> {
                // The task is queued on the host's handler rather than run inline, so it runs
                // after this call returns.
                host.uiHandler.post(CallbackTask2(5, chatMessage, host))
            }
            2 -> {
                val unusedCompanion = LiveRoomChatFragment.INITIAL_STATE
                // Event 4111 is posted only when an admin list exists. Its contents are not looked
                // at.
                roomState?.adminList?.let {
                    MessageConverter.postEvent(4111, null)
                }
            }
            3 -> {
                host.uiHandler.post(UiTask(3, roomState, host))
                // The message-count update runs right away, whereas the posted UiTask runs later
                // on the handler.
                LiveRoomChatFragment.updateMessageCount(roomState, host)
            }
            4 -> {
                val unusedCompanion = LiveRoomChatFragment.INITIAL_STATE
                // Sets the mic flag to true on the first admin id that equals the current user id.
                // Nothing here ever sets it back to false.
                roomState?.adminList?.let { adminList ->
                    for (uid in adminList) {
                        if (uid == host.viewModel?.currentUserId?.value) {
                            host.viewModel?.isMicApplied?.value = true
                            break
                        }
                    }
                }
                LiveRoomChatFragment.updateMessageCount(roomState, host)
            }
            5 -> {
                val unusedCompanion = LiveRoomChatFragment.INITIAL_STATE
                // The coroutine is bound to the host's lifecycle scope, so it is cancelled once
                // that lifecycle is destroyed, even between the frame waits.
                host.lifecycle.coroutineScope.launch {
                    val nc = roomState ?: return@launch
                    val item = GiftSetItem(nc.gifts)
                    // Waiting one frame delays the first post until the next frame has been drawn.
                    awaitFrame()
                    Logger2.d(host.logTag, AppUtils.unscramble("liMviimM=geNsc") + item.giftSet)
                    // The whole gift set is always posted first, even when no change type follows.
                    EventBus.postRequest(StateResult(77835, item.giftSet))
                    // A second frame separates the full-state post from the change-specific posts
                    // that follow.
                    awaitFrame()
                    val changeType = item.giftSet?.changeEvent?.changeType
                    if (changeType != null) {
                        val giftSetItem = item.giftSet!!
                        // Each branch matches an unscrambled change-type string. The first two
                        // pairs only log, and the remaining branches post extra requests.
                        when (changeType) {
                            AppUtils.unscramble("uknocl"),
                            AppUtils.unscramble("lock") -> {
                                Logger2.d(host.logTag, AppUtils.unscramble("rvCIOr_O_=eA_oA_CiCCINKMNMUcT N KIICe eTLOCO_L") + giftSetItem)
                            }
                            AppUtils.unscramble("on"),
                            AppUtils.unscramble("off") -> {
                                Logger2.d(host.logTag, AppUtils.unscramble("rvCII ITMFeIO_ CI= TOCNFM_rOeANIcN_OM__AC_MoCeCi") + giftSetItem)
                            }
                            AppUtils.unscramble("bna") -> {
                                Logger2.d(host.logTag, AppUtils.unscramble("rvCIACi_NMeABeINeOc_M=I T_C") + giftSetItem)
                                // Posts the whole gift set. When the change targets the current
                                // user, it also posts 77828 with true, then 77833 with no payload.
                                EventBus.postRequest(StateResult(77831, giftSetItem))
                                val banUid = giftSetItem.changeEvent?.changeUid
                                if (AppLogger.matchesName(UserSession, banUid)) {
                                    EventBus.postRequest(StateResult(77828, true))
                                    EventBus.postRequest(StateResult(77833, null))
                                }
                            }
                            AppUtils.unscramble("kick") -> {
                                Logger2.d(host.logTag, AppUtils.unscramble("rvCIIcMTCiAKeOeCe__IN= K") + giftSetItem)
                                // Posts the gift set, whichever user the change targets.
                                EventBus.postRequest(StateResult(77830, giftSetItem))
                            }
                            AppUtils.unscramble("take") -> {
                                Logger2.d(host.logTag, AppUtils.unscramble("rvCIAcMTKiATeOeCe__IN= E") + giftSetItem)
                                val targetId = giftSetItem.changeEvent?.changeUid
                                // The 77825 request is posted only when the change targets the
                                // current user.
                                if (AppLogger.matchesName(UserSession, targetId)) {
                                    EventBus.postRequest(StateResult(77825, giftSetItem))
                                }
                                // This check runs for every change of this type, not only for the
                                // targeted user. When the current user's saved uid has a mic
                                // entry, 77828 carries true for any sound status other than "on".
                                val mic = giftSetItem.micList?.find {
                                    it.uid == UserSession.getSavedUid()
                                }
                                if (mic != null) {
                                    EventBus.postRequest(StateResult(77828, mic.soundStatus != "on"))
                                }
                            }
                            AppUtils.unscramble("levea") -> {
                                Logger2.d(host.logTag, AppUtils.unscramble("rvCIEe CLcIN=_Ae_MEOTViAe") + giftSetItem)
                            }
                            AppUtils.unscramble("revrcoe") -> {
                                Logger2.d(host.logTag, AppUtils.unscramble("rvCIER=eA_EeMOVc_CCC_ OIIRNMiTe") + giftSetItem)
                                // Posts the gift set the same way as the earlier branch. For the
                                // current user, it posts 77828 with false and no 77833.
                                EventBus.postRequest(StateResult(77831, giftSetItem))
                                val unmuteUid = giftSetItem.changeEvent?.changeUid
                                if (AppLogger.matchesName(UserSession, unmuteUid)) {
                                    EventBus.postRequest(StateResult(77828, false))
                                }
                            }
                        }
                    }
                }
            }
            0 -> {
                // Null messages are dropped and not emitted.
                if (chatMessage != null) {
                    host.eventFlow.tryEmit(chatMessage)
                }
            }
        }
    }
}
