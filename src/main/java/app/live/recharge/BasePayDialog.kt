/*
 * Base for full-screen pay dialogs that load purchasable products and hand them to a subclass.
 * onCreate reads the scene and extra info from arguments. initViews shows a loading dialog and
 * sets the shared PayLauncher.inProgress flag. setupData attaches observers before startPayRequest
 * asks PayViewModel for products, which arrive in onProductLoaded, and onResume dismisses the
 * loading dialog. A PayFinishEvent from the event bus clears payPending; onDestroyView clears
 * inProgress and, if no event came, posts a failed Coin result itself.
 */
package app.live.recharge

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.torraren.reward.PayLauncher
import app.base.BaseDialogFragment2
import app.call.state.PayFinishEvent
import app.call.state.ProductKind
import app.diagnostics.CallStateHolder
import app.events5.EventBus
import app.events5.Subscribe
import app.live.upload.PayViewModel
import app.splash.DispatchRunnable
import app.storage.ActivityUtils
import app.upload2.PayRepository
import app.util3.AppUtils
import app.util3.Logger2
import app.main.home.ui.entry.PaySceneActivity
import app.pay.PayPageLauncher
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import pay4.PayExtraParams
import pay4.PayRequest
import kotlinx.coroutines.launch

@Subscribe
abstract class BasePayDialog : BaseDialogFragment2() {

    companion object {
        const val defaultCode = 0
    }

    // Common parameters
    var price: Int = 0
    var scene: EventScene = EventScene.UNKNOWN
    var payExtraInfo: PayExtraInfo = PayExtraInfo()
    /**
     * Stays true until any PayFinishEvent arrives; onDestroyView reads it to decide whether to
     * post a failure.
     */
    var payPending: Boolean = true

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Lazy so requireContext runs only after the fragment is attached, at the first show or
     * dismiss.
     */
    val loadingDialog: Dialog by lazy {
        PayPageLauncher.createLoadingDialog(requireContext(), false)
    }

    val viewModel by lazy { ViewModelProvider(this)[PayViewModel::class.java] }

    override fun setupData() {

        viewModel.productsResultLiveData.observe(this) { (products, lastPage) ->
            Logger2.log(AppUtils.unscramble("CaeviainAysotByctPi"),AppUtils.unscramble("cpss uols necilcu"))
            // A null product list throws here; lastPage is passed on as hasMore.
            onProductLoaded(products!!, lastPage)
        }

        viewModel.toastMessage.observe(this) { message ->
            lifecycle.coroutineScope.launch {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }

        // Runs after both observers are attached, so the result of the request reaches them.
        startPayRequest()
    }

    val sourceTag by lazy {
        arguments?.getString(AppUtils.unscramble("pa_yeattdi_gur")) ?: AppUtils.unscramble("")
    }

    // Features that each child class needs to implement separately
    abstract fun onProductLoaded(productsData: CoinProductsData, hasMore: Boolean)

    abstract fun getOrderId(): String

    open fun getThemeResId(): Int = com.normetra.app.live.R.style.stk

    open fun getPayType(): Int = 0

    open fun getTrackingName(): String = AppUtils.unscramble("tcpniy_oe")


    /**
     * Generated once per instance and sent with every request as part of PayExtraParams.
     */
    val pageTag = AppUtils.generateUniqueId()

    /**
     * Need to override this function to update the initial pay parameters.
     */
    open fun configureRequest(request: PayRequest) {}

    override fun initViews() {
        // Display loading dialog
        if (!ActivityUtils.isInvalidActivity(activity)) {
            loadingDialog.show()
        }
        // Paired with the reset in onDestroyView.
        PayLauncher.inProgress.set(true)
    }

    override fun getDialog(): Dialog? {
        return super.getDialog()?.apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun bindViews() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Posts DispatchRunnable on the main looper after 3 × 10 = 30 ms.
        mainHandler.postDelayed(DispatchRunnable(this@BasePayDialog, 5), 3.times(10L))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PayLauncher.inProgress.set(false)
        // Only when no PayFinishEvent was received, so a result is reported at most once from
        // here.
        if (payPending) {
            EventBus.post(PayFinishEvent(ProductKind.Coin, false))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (CallStateHolder.instance.inCall.get()) {
            cleanupEnabled = false
        }
        // Missing arguments fall back to EventScene.UNKNOWN and a default PayExtraInfo, so scene
        // and payExtraInfo are never null afterwards.
        scene = arguments?.getSerializable(AppUtils.unscramble("pcyenase_")) as EventScene? ?: EventScene.UNKNOWN
        payExtraInfo = arguments?.getParcelable(AppUtils.unscramble("pxiyaa_eof_rnt")) ?: PayExtraInfo()
        price = payExtraInfo.price
        PayRepository.trackPayLaunch(scene!!.name)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onPayFinish(event: PayFinishEvent) {
        Logger2.debug(AppUtils.unscramble("CaeviainAysotByctPi"),AppUtils.unscramble("oFhnastivyeiPnne= ") + event)
        // Cleared for any event, even success=false, so onDestroyView never posts a second result.
        payPending = false
        // A failed result leaves the dialog open; only success dismisses it, allowing state loss
        // so it works after onSaveInstanceState.
        if (event.success) {
            dismissAllowingStateLoss()
            // The host activity is closed too when it is a PaySceneActivity.
            if (activity is PaySceneActivity) {
                activity?.finish()
            }
        }
    }

    open fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    internal fun getViewModel(): PayViewModel {
        return viewModel
    }

    /**
     * Final so every subclass hides the loading dialog shown in initViews once resumed.
     */
    final override fun onResume() {
        super.onResume()
        loadingDialog.dismiss()
    }

    internal fun startPayRequest() {
        val payRequest = PayRequest(
            PayExtraParams(pageTag, getOrderId()), getPayType()
        )
        // Runs before the request is sent, so subclass changes to payRequest go out with it.
        configureRequest(payRequest)//Allows subclasses to update parameters

        // No request is made while detached; the host must be an AppCompatActivity or the cast
        // throws.
        activity?.let {
            viewModel.requestProducts(it as androidx.appcompat.app.AppCompatActivity, getTrackingName(), payRequest)
        }
    }

    internal fun getSourceTag(): String = sourceTag
}
