package feed

import app.balance.CurrencyTypeList
import app.balance.FeedService
import app.bridge4.AppHolder
import app.currency2.CurrencyAmount
import app.inject.EntryPoints
import app.live.model.Result2
import app.live.model.firstReply
import app.live.tabs.AccountRepository
import app.model5.RequestOptions
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.scommon.RPCReason
import mcommon.CurrencyType

/**
 * The feed data source that the application's component builds over its RPC service: the account's
 * balances in the currencies asked for (the game tab's gold and blue diamond, which it imports as
 * CurrencyRepository).
 */
class FeedSource(@JvmField val service: FeedService) {

    /** One request, as a user action; the first reply's balances, or the failure. */
    suspend fun getCurrencyList(types: List<CurrencyType>): Result2<List<CurrencyAmount>> =
        service.streamFeed(CurrencyTypeList(types), RPCReason.RPC_REASON_USER_ACTION.value, null, null, RequestOptions.MIDDLE, "")
            .firstReply { it.balances }

    companion object {
        /** The component's source; the !! throws if AppHolder is missing, and that failure is not cached. */
        @JvmStatic
        val instance: FeedSource by lazy {
            EntryPoints.get(RalraTia.ServiceLocator.getService(AppHolder::class.java)!!.application, AccountRepository::class.java).feedSource
        }
    }
}
