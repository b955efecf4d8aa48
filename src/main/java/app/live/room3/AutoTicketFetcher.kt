/*
 * Extension on LiveTicketHolder that requests an auto-ticket status for a live room and, on the
 * main thread, turns an unpaid result into a ticket. That ticket is stored in viewModel.ticket,
 * posted on the EventBus and reported as playback. Only thrown exceptions cause a retry.
 */
package app.live.room3

import app.events4.EventReporter
import app.events5.EventBus
import app.live.features.ErrorWrapper
import app.live.model.Success
import app.live.proto.LiveTicketInfo
import app.live.proto2.EnterTicketInfoScene
import app.lazy.gift.GiftServiceHolder
import app.live.proto2.TicketStatus
import app.util3.Logger2
import app.util3.StringCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveTicketHolder.fetchAutoTicket(request: LiveTicketInfo) {
    // 权限检查未通过则不发请求
    if (serviceLazy.value?.checkPermission() != true) {
        Logger2.i(StringCodec.decode("xoeknl-serhUtlocertmoiRsTorC"), StringCodec.decode("ni e tsc ttetokbta"))
        return
    }
    // 最多尝试 4 次，失败后立即重试
    for (attempt in 0..3) {
        try {
            val ticketResult = GiftServiceHolder.getInstance().fetchWithOptions(
                request.live_id,
                EnterTicketInfoScene.GET_ENTER_TICKET_INFO_SCENE_AUTO_TICKET,
            )
            if (ticketResult is Success<*>) {
                withContext(Dispatchers.Main) {
                    // A null value ends the block quietly. A value of another type throws
                    // ClassCastException, which reaches the catch and triggers another attempt.
                    val r = ticketResult.value as TicketStatus? ?: return@withContext
                    if (r.has_pay) return@withContext
                    // The result is dropped unless both the holder's liveId and the view model's
                    // room still match the requested live_id.
                    if (LiveTicketHolder.liveId != request.live_id) return@withContext

                    val liveId = viewModel.roomInfo.value?.liveId
                    if (liveId.isNullOrEmpty() || request.live_id != liveId) {
                        Logger2.e(
                            StringCodec.decode("xoeknl-serhUtlocertmoiRsTorC"),
                            StringCodec.decode("nyovoel:refi d rIirt") + liveId + "," + request.live_id,
                        )
                        return@withContext
                    }
                    Logger2.i(
                        StringCodec.decode("xoeknl-serhUtlocertmoiRsTorC"),
                        StringCodec.decode("tteviml:oeei d lIkdc") + liveId,
                    )

                    val freeSec = request.free_sec.toInt()
                    // Any held ticket for the same room is handed to resolveTicket along with the
                    // free seconds.
                    val pendingAutoTicket = LiveTicketHolder.tickets.firstOrNull { it.liveId == liveId }
                    val ticket = resolveTicket(liveId, freeSec, pendingAutoTicket)
                    ticket.isAuto = true
                    ticket.ticketCoin = request.ticket_coins.toInt()
                    viewModel.ticket = ticket
                    EventBus.postRequest(ErrorWrapper(4194, ticket))

                    EventReporter.reportPlayback(
                        StringCodec.decode("ttw_cohiesk"),
                        liveId,
                        getRoomType(),
                        viewModel.currentUserId.value ?: StringCodec.decode(""),
                        StringCodec.decode("auto"),
                    )
                }
            }
            // Reached after any call that does not throw, including a non-Success result, so those
            // are never retried.
            return
        } catch (e: Exception) {
            Logger2.i(StringCodec.decode("xoeknl-serhUtlocertmoiRsTorC"), StringCodec.decode("c reeorhkrc"))
        }
    }
}
