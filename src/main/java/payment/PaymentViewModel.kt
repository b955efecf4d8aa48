package payment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.chat.compose.ChatUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.VipCardModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import kotlinx.coroutines.launch
import pay4.PayRequest
import pay4.PayService

/**
 * The VIP card page's data: the coin products that buy the cards, the cards after a payment, and
 * the checkout launch, all through the service locator's PayService.
 */
class PaymentViewModel : ViewModel() {
    /** The cards as a reload gives them, with the scene of the reload ("pay_success" after a payment). */
    val cardLiveData = MutableLiveData<Pair<String, VipCardModel>>()

    /** The coin products of the page, with the page (or scene) that they were asked for. */
    val orderLiveData = MutableLiveData<Pair<String, CoinProductsData>>()

    val payServiceLazy = lazy { ChatUtils.getJointService(PayService::class.java) }

    /** The page and request of the first load, which later reloads ask with again. */
    var fromPage: String = AppUtils.unscramble("")
    var request: PayRequest = PayRequest()

    /** Loads the page's coin products while activity lives. */
    fun fetchTraderModel(activity: AppCompatActivity, fromPage: String, request: PayRequest) {
        this.fromPage = fromPage
        this.request = request
        activity.lifecycleScope.launch { loadProducts(fromPage) }
    }

    /** Loads the coin products again, as asked for by scene (empty: the page of the first load). */
    fun loadPaymentProducts(scene: String) {
        viewModelScope.launch { loadProducts(scene.ifEmpty { fromPage }) }
    }

    /** Asks for the products; an answer without products leaves orderLiveData as it was. */
    suspend fun loadProducts(source: String) {
        try {
            val result = payServiceLazy.value.fetchCoinProducts(fromPage, request)
            val data = result.data
            if (result.isSuccess && data != null) {
                orderLiveData.postValue(Pair(source, data))
            } else {
                Logger2.d(TAG, result.msg ?: source)
            }
        } catch (e: Exception) {
            Logger2.d(TAG, e.toString())
        }
    }

    /** Loads the cards again and hands them on with scene; no card leaves cardLiveData as it was. */
    suspend fun loadCards(scene: String) {
        try {
            val card = payServiceLazy.value.fetchVipCard()
            if (card != null) {
                cardLiveData.postValue(Pair(scene, card))
            }
        } catch (e: Exception) {
            Logger2.d(TAG, e.toString())
        }
    }

    /** Opens the checkout of the chosen product. */
    fun startPayment(activity: Context, model: PaymentParamModel) {
        payServiceLazy.value.launchPayment(activity, model)
    }

    companion object {
        val TAG: String = PaymentViewModel::class.java.simpleName
    }
}
