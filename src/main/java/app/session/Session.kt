package app.session

import app.rpc.feed.FeedStreamService
import com.normetra.lib.scommon.RPCReason

/**
 * The subsidy feed's RPC client that AppServices hands out as its session: UserBalanceViewModel
 * asks [client] for the entrance flags, sending [config] as the request's RPC reason (a user
 * action, like the other repositories of the locator).
 */
class Session(@JvmField val client: FeedStreamService) {
    @JvmField
    val config: Int = RPCReason.RPC_REASON_USER_ACTION.value
}
