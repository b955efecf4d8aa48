package app.call2

import com.normetra.app.live.lib_commons.model.CallData
import com.normetra.app.live.lib_commons.model.CallExtraInfo

/**
 * The check an incoming call passes before IncomingCallHandler handles it: the call's data must
 * have come, since the call screen is started with it (the request loop gives none when its 40 s
 * run out). A call that fails is dropped with no busy reply.
 */
object GiftResource {
    @Suppress("UNUSED_PARAMETER")
    fun get(callData: CallData?, callerId: String?, extraInfo: CallExtraInfo, callTime: Long): Boolean = callData != null
}
