package app.call

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiResult
import app.api.FormBodyHolder
import app.live.api.UserApi2
import app.network3.RemoteServiceFactory
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.pay.CoinResult

/**
 * The in-call recharge panel's coin balance (CoinRechargeView): loadBalance asks user/access_coins
 * (the request CoinSync makes) and posts the result to liveData as a BalanceUpdate, which
 * BalanceUpdateHandler shows. The balance is the displayed coins (what CoinSync publishes as the
 * user's coins); the bonus is the displayed coins beyond the plain coins.
 */
class CoinViewModel : ViewModel() {
    /** The business tag of the panel that opened this view model. */
    var sourceTag: String = ""

    val liveData = MutableLiveData<BalanceUpdate>()

    /**
     * A failed request or a non-success status leaves liveData unchanged.
     */
    suspend fun loadBalance() {
        try {
            val api = RemoteServiceFactory.getService(UserApi2::class.java, true, true)
            val response: ApiResult<CoinResult> = api.accessCoins(FormBodyHolder.emptyFormBody)
            val coins = response.data
            if (response.isSuccess && coins != null) {
                liveData.postValue(
                    BalanceUpdate(coins.displayCoins.toLong(), (coins.displayCoins - coins.coins).toLong())
                )
            }
        } catch (e: Exception) {
            Logger2.info("CoinViewModel", "loadBalance failed $sourceTag: $e")
        }
    }
}
