package app.upload2

import app.analytics2.EventBuilder
import app.api.ApiResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.live.api.AssetsApi
import app.live.api.UserApi2
import app.log.Logs
import app.network3.RemoteServiceFactory
import com.normetra.app.live.lib_commons.model.TraderModel
import com.normetra.app.live.lib_commons.model.VipCardModel
import kotlinx.coroutines.launch
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import okhttp3.FormBody
import pay4.PayRequest
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/**
 * The pay screens' data: the coin products (the last answer is kept per product type, so a screen
 * can show it before the fresh one arrives), the VIP card, and the event of a pay screen opening.
 */
object PayRepository {
    private val coinProducts = ConcurrentHashMap<String, CoinProductsData>()

    private fun assets(): AssetsApi = RemoteServiceFactory.getService(AssetsApi::class.java, true, true)

    /** Reports that a pay screen opened, with the scene that opened it. */
    fun trackPayLaunch(scene: String) {
        val event = EventBuilder("pay_launch")
        event.putParam("scene", scene)
        Logs.Defaults.flush(event, false, 3)
    }

    /** The products last fetched for this product type, or null before the first answer. */
    @Suppress("UNUSED_PARAMETER")
    fun loadCachedCoinProducts(pkgName: String, payParams: PayRequest): Serializable? = coinProducts[pkgName]

    /** Asks the server for the products with the device's flags; a successful answer is kept. */
    suspend fun fetchCoinProducts(pkgName: String, payParams: PayRequest): ApiResult<CoinProductsData> {
        val result: ApiResult<CoinProductsData> = assets().getProductsWithPayType(
            SafetyChecker.hasSimCard(), SafetyChecker.isRooted(), SafetyChecker.isVpnActive(), true,
            payParams.extraParams.channel, payParams.windowType, payParams.productId, payParams.requestType
        )
        val data = result.data
        if (result.isSuccess && data != null) coinProducts[pkgName] = data
        return result
    }

    /**
     * Fetches the traders that sell these coins (the reseller flag as the pay screen's channel
     * gives it) while the screen lives, and hands the callback whether it worked and the answer.
     */
    fun fetchTraderModel(
        activity: FragmentActivity,
        isReseller: Boolean,
        coins: String,
        callback: (Boolean, TraderModel?) -> Unit
    ) {
        activity.lifecycleScope.launch {
            val result: ApiResult<TraderModel>? = try {
                RemoteServiceFactory.getService(UserApi2::class.java, true, true).listTraders(isReseller, coins)
            } catch (e: Exception) {
                null
            }
            if (result != null && result.isSuccess) callback(true, result.data) else callback(false, null)
        }
    }

    /**
     * The device's pay checks (SIM card, root, VPN) under the names that the products query sends
     * them with, for a pay page that asks for the pay info.
     */
    fun collectAnalytics(): HashMap<String, String> = hashMapOf(
        "has_sim_card" to SafetyChecker.hasSimCard().toString(),
        "is_root" to SafetyChecker.isRooted().toString(),
        "is_vpn" to SafetyChecker.isVpnActive().toString()
    )

    /** The user's VIP card, or null when the server gives none. */
    suspend fun getVipCard(): VipCardModel? {
        val result: ApiResult<VipCardModel> = assets().getMonthlyCardCenter(FormBody.Builder().build())
        return if (result.isSuccess) result.data else null
    }
}
