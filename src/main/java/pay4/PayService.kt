package pay4

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiResult
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.VipCardModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.services.pay.model.Product
import app.live.upload.PrivateCallOrderInfo
import app.live.upload.QueryProductsNotifyObserver
import java.io.Serializable

/**
 * The payment service that the screens get from the service locator: products, VIP card, the
 * checkout launch and the store's product query.
 */
interface PayService {
    suspend fun requestPayment(pkgName: String, payParams: PayRequest): Serializable?

    suspend fun fetchVipCard(): VipCardModel?

    suspend fun fetchCoinProducts(pkgName: String, payParams: PayRequest): ApiResult<CoinProductsData>

    suspend fun readPayInfo(): Serializable?

    fun launchPayment(activity: Context, productParams: PaymentParamModel)

    suspend fun startPay(activity: Context, scene: EventScene, windowType: String, payExtraInfo: PayExtraInfo): Boolean

    fun isValidProduct(productsData: CoinProductsData?): Boolean

    /** Reports a pay error of [domain] with [code] and the [message] that tells of it. */
    fun trackError(domain: ErrorDomain, code: ErrorCode, message: String)

    fun queryProducts(
        activity: AppCompatActivity,
        products: MutableList<Product>,
        extraParams: PayExtraParams,
        clearCache: Boolean,
        callback: (List<Product>) -> Unit
    )

    /** The store query for an observer: it gets the store's products as a mutable list. */
    fun queryProducts(
        activity: AppCompatActivity,
        products: List<Product>?,
        extraParams: PayExtraParams,
        clearCache: Boolean,
        observer: QueryProductsNotifyObserver
    ) = queryProducts(activity, products.orEmpty().toMutableList(), extraParams, clearCache) { observer.queryProductsSucceed(it.toMutableList<Product?>()) }

    fun onPayResult(activity: AppCompatActivity)

    /** Creates the order of [productId] for [accountId] (PayViewModel's nested OrderCreateTask). */
    suspend fun createOrder(
        accountId: String?, orderType: String?, productId: String, pageSource: String?, payValue: String?,
        payChannel: String?, remark: String?, extraParamOne: String?, extraParamTwo: String?, scene: EventScene?,
    ): ApiResult<PrivateCallOrderInfo>

    /** As createOrder, for a paid order in a room with free coins (PayViewModel's OrderPaymentCoroutine). */
    suspend fun createPayment(
        accountId: String?, orderType: String?, productId: String, pageSource: String?, payValue: String?,
        payChannel: String?, roomId: String?, freeCoins: Int?, userType: Int?, remark: String?,
        extraParamOne: String?, extraParamTwo: String?,
    ): ApiResult<PrivateCallOrderInfo>

    /** The addition that an order of [product] carries for the server's [payWay], as JSON text. */
    fun addtionInfo(product: Product, isRetry: Boolean, isSubscription: Boolean, payWay: String?): String

    enum class ErrorDomain { ProductsDomain }

    enum class ErrorCode { ProductsCodeShow }
}
