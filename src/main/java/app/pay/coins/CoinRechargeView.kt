/*
 * In-call coin recharge panel. It binds a two-column product grid and the balance texts inside
 * root, observes balance and product LiveData tied to the hosting activity, and requests products
 * once when it is constructed. show() makes the panel visible, starts a new session id, reports a
 * show event and reloads the balance; the close button hides the panel again. Each change of
 * visibility is passed to onVisibilityChanged, and every event carries the scene derived from
 * callType.
 */
package app.pay.coins

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.call.CoinViewModel
import app.callbacks.ClickHandler
import app.config2.CallMediaType
import androidx.appcompat.app.AppCompatActivity
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.live.upload.PayViewModel
import app.diagnostics.RecentCodes
import app.pay.PayPageLauncher
import pay4.PayExtraParams
import pay4.PayRequest
import app.upload2.PayRepository
import app.util3.AppUtils.Companion.generateUniqueId
import app.util3.AppUtils.Companion.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.services.pay.model.Product
import kotlinx.coroutines.launch

/**
 * 通话内支付功能
 * [callType] 通话类型
 * [sourceTag] 业务代码标签
 * [root] View根视图
 */
class CoinRechargeView(sourceTag: String, val root: View, val callType: CallMediaType, val channel: String, val onVisibilityChanged: (Boolean) -> Unit) : View.OnClickListener {

    /**
     * The root view's context must be an AppCompatActivity; any other context makes this cast throw.
     */
    val activity = root.context as AppCompatActivity
    /**
     * These lookups return null if root's layout lacks the id, which is why later uses go through
     * ?.
     */
    private val closeBtn = root.findViewById<ImageView>(R.id.kyv)
    private val itemsContainer = root.findViewById<RecyclerView>(R.id.it6)
    val adapter: Lazy<CoinProductAdapter> = lazy { CoinProductAdapter() }

    val coinsText = root.findViewById<TextView?>(R.id.jc3)
    val bonusText = root.findViewById<TextView?>(R.id.jc2)

    /**
     * Stays true until the first product result arrives; CoinProductsLoadedHandler reports it as
     * isFirstLoad and then sets it to false.
     */
    var loading = true

    /**
     * Replaced on every show(), so all events from one opening share an id; the first value tags
     * the product request sent from init.
     */
    var sessionId = generateUniqueId()

    /**
     * 支付过程使用的ViewModel
     * Activity销毁才会销毁
     */
    val payViewModel: PayViewModel
    /**
     * Both view models come from the activity's ViewModelProvider, so all panels in one activity
     * share the same instances, and the sourceTag set by the panel built last wins.
     */
    val coinViewModel: CoinViewModel

    /**
     * 最近一次加载到的产品数据
     */
    var selectedData: CoinProductsData? = null
    /**
     * Called after each product result has been stored, with the same data that selectedData now
     * holds.
     */
    var onDataLoaded: ((CoinProductsData) -> Unit)? = null

    init {
        payViewModel = ViewModelProvider(activity).get(PayViewModel::class.java)
        coinViewModel = ViewModelProvider(activity).get(CoinViewModel::class.java)
        coinViewModel.sourceTag = sourceTag
        PayPageLauncher.createLoadingDialog(activity)
        closeBtn?.setOnClickListener(this)
        itemsContainer?.layoutManager = GridLayoutManager(activity, 2)
        itemsContainer?.adapter = adapter.value
        adapter.value.setOnItemClickListener(ClickHandler(this, 7))

        // 监听余额变化
        coinViewModel.liveData.observe(activity, FunctionObserver(BalanceUpdateHandler(this)))

        // 监听产品数据
        payViewModel.productsResultLiveData.observe(activity, FunctionObserver(CoinProductsLoadedHandler(this)))

        // Called once per construction with the first sessionId; the result comes back through the
        // productsResultLiveData observer, not as a return value.
        payViewModel.requestProducts(activity, unscramble("tcpniy_oe"), PayRequest(
            PayExtraParams(sessionId, unscramble("cplega_al"))
        ))
    }

    fun show() {
        sessionId = generateUniqueId()
        reportLongDefaults(
            unscramble("piadw_nwyo"),
            unscramble("pi_adonwww_ohys"),
            currentScene().name,
            productType = unscramble("tcpniy_oe"),
            sessionId = sessionId,
            source = unscramble("cplega_al")
        )
        EventReporter.flush()
        root.visibility = View.VISIBLE
        onVisibilityChanged(true)
        // Runs in the view model's scope, so the load continues after the panel is hidden and is
        // cancelled only when the activity's ViewModel is cleared; the result reaches the texts
        // through BalanceUpdateHandler.
        coinViewModel.viewModelScope.launch {
            coinViewModel.loadBalance()
        }
        RecentCodes.record(10)
        PayRepository.trackPayLaunch(currentScene().name)
    }

    /**
     * Only closeBtn registers this listener, so any other id passes through the when without
     * effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.kyv -> {
                reportLongDefaults(
                    unscramble("piadw_nwyo"),
                    unscramble("pi_enl_cwswooyda"),
                    currentScene().name,
                    productType = unscramble("tcpniy_oe"),
                    sessionId = sessionId,
                    source = unscramble("cplega_al")
                )
                root.visibility = View.GONE
                onVisibilityChanged(false)
            }

        }
    }

    /**
     * Only AUDIO maps to AudioCalling; every other CallMediaType value is reported as
     * VideoCalling.
     */
    fun currentScene(): EventScene {
        return when (callType) {
            CallMediaType.AUDIO -> EventScene.AudioCalling
            else -> EventScene.VideoCalling
        }
    }

    /**
     * Shows each product's coin count and its price. skuPrice is used when present; otherwise
     * unitSymbol is joined with the original pay amount, so "$" and 4.99 show "$4.99".
     */
    class CoinProductAdapter : BaseAdapter<Product>(R.layout.o0h, null) {
        override fun convert(holder: ViewHolder?, item: Product?) {
            if (item != null && holder != null) {
                holder.setText(R.id.j6c, item.displayCoins.toString())
                holder.setText(R.id.jcb, item.skuPrice ?: "${item.unitSymbol}${item.getOriginPayAmount()}")
            }
        }
    }
}
