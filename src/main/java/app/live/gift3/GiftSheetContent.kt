/*
 * Composable content for the gift sheet that renders StatusContent with the host's drag state and
 * wires its callbacks. When a reply is accepted, it reports an event built from the reply and room
 * fields, hands a plain action to the room view model and then posts a room command carrying mic
 * gift parameters on the event bus. The other callbacks go to a report action and a host function
 * reference, and the visibility state is passed through unchanged.
 */
package app.live.gift3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.events4.EventReporter
import app.events5.EventBus
import app.gift.send.LiveRoomViewModel2
import app.live.event.RoomCmdEvent
import app.live.model4.InviteReply.AcceptedReply
import app.live.model4.MicGiftParams
import app.live.model4.PlainActionC
import app.live.ui2.StatusContent
import app.live.ui2.VisibilityState
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.SendGiftFromType

internal class GiftSheetContent(val viewModel: ComposeHost,
                                 val state: LiveRoomViewModel2,
                                 val callbacks: VisibilityState
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { StatusContent(
            Modifier,
            viewModel.dragState,
            { reply: AcceptedReply ->
                val info = viewModel.roomInfo()
                // Reply status, nickname and session token are reported alongside the room id,
                // host uid and session id read just above.
                EventReporter.reportLaunchSeven(
                    AppUtils.unscramble("c__lefstdkcniig"),
                    reply.status,
                    reply.nickname,
                    reply.sessionToken,
                    info.roomId,
                    info.hostUid,
                    info.sessionId
                )
                // The room view model gets the action before the command event is posted, so any
                // bus listener runs after that state change has been requested.
                viewModel.roomViewModel.handleAction(PlainActionC.INSTANCE)
                // The gift parameters take false, the select-gift-for-action send type, and the
                // reply's status and name.
                EventBus.post(
                    RoomCmdEvent(
                        8216,
                        MicGiftParams(
                            false,
                            SendGiftFromType.SelectGiftForAction.type,
                            reply.status,
                            reply.name
                        )
                    )
                )
            },
            ReportAction(viewModel, callbacks),
            HostFunctionReference(state),
            callbacks
        ) }
        // Invokes the composable lambda as a function of composer and flags, passing the caller's
        // values through unchanged.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

}
