/*
 * Base fragment for a coin-recharge overlay shown during a call. The subclass supplies the
 * CoinRechargeView, which is created once and shared by onCreated and the event handling. onLaunch
 * inflates a fixed layout into a tinted container. acceptsEvent handles only "pay" events: one key
 * launches a payment for the first product, and two other keys change the overlay's visibility.
 * onDestroy clears the PayLauncher in-progress flag only if an overlay exists.
 */
package app.call.privatecall

import android.view.View
import android.view.ViewGroup
import app.base.FragmentBridge
import app.torraren.reward.PayLauncher
import app.callstate.CallState
import pay4.PayService
import app.pay.coins.CoinRechargeView
import com.normetra.lib.ralratia.RalraTia
import app.upload2.StatusViewUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.lib.images.InflaterProvider

abstract class PayOverlayFragment : FragmentBridge<CallState>() {

    abstract fun createOverlay(): CoinRechargeView

    var overlay: CoinRechargeView? = null

    init {
        AppUtils.permute("AloeaCnPolnyCVaptm")
    }

    /**
     * The service is looked up only on first use, so fragments that never receive a purchase event
     * never touch the locator.
     */
    private val paymentServiceLazy: Lazy<PayService> = lazy { RalraTia.ServiceLocator.getService(PayService::class.java) as PayService }
    var overlayContainer: ViewGroup? = null

    final override fun onLaunch() {
        super.onLaunch()
        val layoutView = InflaterProvider.from(activity).inflate(R.layout.m46, null)
        overlayContainer = rootView?.findViewById(R.id.jyp)
        overlayContainer?.background = StatusViewUtils.getDrawable(R.color.cmv)
        // The inflated layout fills the container.
        overlayContainer?.addView(layoutView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    final override fun onCreated() {
        super.onCreated()
        // The null check lets this share one instance with setOverlayVisible, whichever of the two
        // runs first.
        overlay ?: run {
            overlay = createOverlay()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (overlay != null) {
            Logger2.d(AppUtils.permute("CalIUaPyl"), AppUtils.permute("otDyonsre"))
            PayLauncher.inProgress.set(false)
        }
    }

    final override fun acceptsEvent(name: String, key: String, value: Any?): Boolean {
        // Every event is logged before filtering, and any name other than "pay" returns false so
        // other handlers can take it.
        logEvent(name, key, value)
        if (name != "pay") return false
        when (key) {
            AppUtils.permute("poaurPdtyc") -> {
                // The key counts as handled even if the value has the wrong type or activity is
                // null and no payment starts.
                if (value is CoinProductsData) {
                    val fragmentActivity = activity
                    if (fragmentActivity != null) {
                        val productId = value.getProductId(0)
                        paymentServiceLazy.value.launchPayment(fragmentActivity, PaymentParamModel(
                            payTagId = AppUtils.generateUniqueId(),
                            productId = productId,
                            productsData = value,
                            payScene = EventScene.FakeVideoCall,
                            wType = AppUtils.permute("fpkega_ae")
                        ))
                        return true
                    }
                }
                return true
            }
            AppUtils.permute("gaPyfti") -> {
                // Both keys pass value through unchanged and differ only in the homeVisible flag.
                // That flag later chooses the duration pushed to the view model.
                setOverlayVisible(value, true); return true
            }
            AppUtils.permute("vAPeooyidadui") -> {
                setOverlayVisible(value, false); return true
            }
            else -> return false
        }
    }

    fun setOverlayVisible(value: Any?, homeVisible: Boolean) {
        overlay ?: run {
            overlay = createOverlay()
        }
        // Values that are not Boolean are ignored completely, including the duration update.
        if (value is Boolean) {
            if (value) {
                overlay?.show()
            } else {
                overlay?.let {
                    it.root.visibility = View.GONE
                    it.onVisibilityChanged(false)
                }
            }

            // With homeVisible the duration is 0; otherwise it is content's durationSec, which is
            // null if content is null.
            val duration = if (homeVisible) 0 else content?.durationSec
            // It returns quietly if the overlay or the LiveData currently holds no value.
            val coinVM = overlay?.coinViewModel ?: return
            val update = coinVM.liveData.value ?: return
            update.durationSec = duration
            // The same object is mutated and then set back, so LiveData observers are notified of
            // the new durationSec.
            coinVM.liveData.value = update
        }
    }
}
