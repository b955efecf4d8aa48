/*
 * Hosts a payment entry for the EventScene and source text carried in the Intent. initPresenter
 * either starts a direct pay check on the IO dispatcher or shows the pay fragment with the
 * PayExtraInfo. Finishing posts a delayed PendingNavigationRunnable, unless a TraderEvent closed
 * the screen and cleared shouldNotifyOnFinish first.
 */
package app.main.home.ui.entry

import android.view.View
import androidx.lifecycle.coroutineScope
import app.base.BaseActivity
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import app.events5.Subscribe as AutoSubscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import app.torraren.reward.PayLauncher
import app.splash.PayCheckCoroutine
import app.splash.PendingNavigationRunnable
import org.greenrobot.eventbus.Subscribe
import trader.TraderEvent
import util.AppUtils
import app.util3.Logger2

/**
 * 支付场景Activity
 */
@AutoSubscribe
class PaySceneActivity : BaseActivity() {
    /**
     * Only handleTraderEvent clears this; finish reads it to decide whether to post the delayed
     * navigation.
     */
    private var shouldNotifyOnFinish = true

    var payExtraInfo: PayExtraInfo? = null
    
    // 支付场景
    val scene: EventScene? by lazy {
        intent.getSerializableExtra(AppUtils.unscramble("pcyenase_")) as EventScene?
    }
    
    /** extraStr's lazy, which the Java pay coroutines read. */
    @JvmField
    val extraStringLazy: Lazy<String?> = lazy {
        intent.getStringExtra(AppUtils.unscramble("pa_yeattdi_gur"))
    }

    private val extraStr: String? by extraStringLazy
    
    override fun getLayoutId() = R.layout.j1k

    override fun applyBackground() {
    }

    override fun initPresenter() {
         // A missing extra falls back to a default PayExtraInfo, so payExtraInfo is non-null below
         // and the !! cannot throw.
         val extraInfo = intent.getParcelableExtra<PayExtraInfo>(AppUtils.unscramble("pxiyaa_eof_rnt"))?: PayExtraInfo()
         payExtraInfo = extraInfo

         // Direct pay skips the fragment, except for MeGems, PayActGuide and
         // HOME_PAGE_PERMANENT_ENTRANCE, which always show it. A null scene counts as none of
         // these.
         if(extraInfo.directPay && scene!=EventScene.MeGems && scene!=EventScene.PayActGuide
             && scene!=EventScene.HOME_PAGE_PERMANENT_ENTRANCE
             ) {
             lifecycle.coroutineScope.launch(Dispatchers.IO, block = PayCheckCoroutine(this@PaySceneActivity, null) as suspend CoroutineScope.() -> Unit)
             return
         }

        PayLauncher.showPayFragment(
            host = this,
            scene = scene,
            source = extraStr,
            info = payExtraInfo!!
        )
    }

    override fun onInitViews() {
        val rootView = findViewById<View>(R.id.kqz)
        rootView.setOnClickListener {
            // Disabling the root for 600 ms keeps a quick second tap from calling finish again.
            rootView.isClickable = false
            finish()
            rootView.postDelayed({
                rootView.isClickable = true
            }, 600)
        }
    }

    override fun finish() {
        super.finish()

        Logger2.e("SLot6jTlUlk", AppUtils.unscramble("rfhcdlsk=nee iiehi cuaG") + shouldNotifyOnFinish + " " + this)

        if(shouldNotifyOnFinish){
            // The runnable goes on the application's main handler, so it can run after this
            // activity is gone.
            DatingApplication.instance.mainHandler.postDelayed(PendingNavigationRunnable(),1000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTraderEvent(event: TraderEvent) {
        // The flag is cleared before finish so that no delayed navigation is posted.
        shouldNotifyOnFinish = false
        finish()
    }
}
