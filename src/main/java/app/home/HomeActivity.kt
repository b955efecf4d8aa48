package app.home

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.api.FormBodyHolder
import app.base.BaseActivity
import app.call2.AccountRepository
import app.data.UserSession
import app.dranotix.LiveRoomPanel
import app.follow.FollowTabFragment
import app.intent.ActivityIntentHandler
import app.intent.handler.AnchorRecommendIntentHandler
import app.intent.handler.ChatListIntentHandler
import app.intent.handler.HomePageIntentHandler
import app.intent.handler.UserInfoIntentHandler
import app.live.api.UserApi2
import app.live.audit.LiveWallFragment
import app.live.feature.MeFragment
import app.live.flow.BackPressExitHandler
import app.live.flow.ClickDisableListener
import app.live.flow.CommandListConsumer
import app.live.flow.DispatchIntentHandlers
import app.live.flow.PrefetchCoroutine
import app.live.flow.RewardPopupCoroutine
import app.live.flow.ShowDialogFlow
import app.live.flow.ShowRechargePopup
import app.live.flow.ThrottledRefresh
import app.live.tabs.LiveTabsFragmentFactory
import app.live.tabs.MainTabController
import app.live.tabs.ProfileTabFactory
import app.live.upload.LiveHomeViewModel
import app.network3.RemoteServiceFactory
import app.storage.KvStore
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.TabType
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DialogQueue
import com.normetra.app.live.internal.dialog.TraderOrderClickListener
import com.normetra.app.live.lib_commons.model.TraderCmdModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home screen that SplashActivity opens: the main tabs in a pager, the exit on a second back
 * press, the startup flows of app.live.flow, and the handlers that route its launch intent.
 */
class HomeActivity : BaseActivity() {

    /** When back was last pressed (elapsedRealtime); BackPressExitHandler reads and sets it. */
    @JvmField
    var resumeTimestamp = 0L

    /** When the last throttled refresh ran (elapsedRealtime); shared by its runs. */
    @JvmField
    var lastPauseTime = 0L

    /** Whether the live guide has been shown; while it is false, the throttled refresh tries to start it. */
    @JvmField
    var liveGuideShown = false

    lateinit var tabController: MainTabController

    /** The activity-scoped model that the home tab pages share. */
    val homeViewModel: LiveHomeViewModel by lazy { ViewModelProvider(this)[LiveHomeViewModel::class.java] }

    /** The launch intent's routes, in the order they are offered the intent. */
    @JvmField
    val eventHandlers: Lazy<List<ActivityIntentHandler>> = lazy {
        listOf(
            HomePageIntentHandler(),
            ChatListIntentHandler { tabController },
            UserInfoIntentHandler(),
            AnchorRecommendIntentHandler()
        )
    }

    override fun getLayoutId(): Int = R.layout.home_activity

    override fun onInitViews() {
        tabController = MainTabController(
            this, rootView.findViewById(R.id.home_pager), rootView.findViewById(R.id.home_tabs),
            listOf(
                TabType.ImageWallMain to ProfileTabFactory,
                TabType.Follow to { FollowTabFragment() },
                TabType.LiveWall to { LiveWallFragment() },
                TabType.Message to LiveTabsFragmentFactory,
                TabType.Me to { MeFragment() }
            )
        )
        val taskEntry = rootView.findViewById<LottieAnimationView>(R.id.home_task_entry)
        taskEntry.setOnClickListener(ClickDisableListener(taskEntry, this))
        // The go-live entry, and the room events (pay prompt, call, user sheet) that it handles while Home lives.
        LiveRoomPanel(rootView, this, true)
    }

    override fun onInitListeners() {
        onBackPressedDispatcher.addCallback(this, BackPressExitHandler(this))
    }

    override fun onInitData() {
        // The dialog queue shows its entries on this screen's scope; ShowDialogFlow's last step
        // lets it run.
        DialogQueue.scope = lifecycleScope
        homeViewModel.refreshData()
        launchStep(PrefetchCoroutine(this, null))
        launchStep(ShowDialogFlow(this, null))
        lifecycleScope.launch {
            RemoteServiceFactory.getService(UserApi2::class.java, true, true)
                .listUnconfirmedTransfer(FormBodyHolder.emptyFormBody)
                .collect { CommandListConsumer(this@HomeActivity).invoke(it) }
        }
        // The reward popup stores, on each fetch, the time (epoch seconds) before which it is not
        // fetched again.
        if (System.currentTimeMillis() / 1000 >= KvStore.getLong(AppUtils.unscramble("ceteaei_s_d_n_exagrme_rrewuttqmna"))) {
            launchStep(RewardPopupCoroutine(this, null))
        }
        dispatchIntent(intent, false)
    }

    override fun onResume() {
        super.onResume()
        // Throttled: resumes within 800 ms of the last refresh are dropped.
        launchStep(ThrottledRefresh(this, null))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        dispatchIntent(intent, true)
    }

    /** Offers the intent to eventHandlers; appearedInBackground tells that the screen was already open. */
    private fun dispatchIntent(intent: Intent, appearedInBackground: Boolean) {
        launchStep(DispatchIntentHandlers(this, intent, appearedInBackground, null))
    }

    /** Shows a trader's transfer order with a button that confirms it. */
    fun showTraderOrderDialog(model: TraderCmdModel) {
        val view = LayoutInflater.from(this).inflate(R.layout.home_trader_order, null)
        view.findViewById<TextView>(R.id.home_trader_name).text = model.nickName
        view.findViewById<TextView>(R.id.home_trader_coins).text = model.coins.toString()
        val dialog = DialogFactory.createCenteredDialog(this, view, false, false, true, false, false, true, 0f, 0)
        val confirm = view.findViewById<TextView>(R.id.home_trader_confirm)
        confirm.setOnClickListener(TraderOrderClickListener(confirm, model, dialog))
        dialog.show()
    }

    /** Runs one of the flow steps (a coroutine body taking the scope) in this screen's scope. */
    @Suppress("UNCHECKED_CAST")
    private fun launchStep(step: Any) {
        lifecycleScope.launch(block = step as suspend CoroutineScope.() -> Unit)
    }

    object IntentBuilder {
        /** Opens the home screen; isNewRegister is handed on under the key the register screen reads it by. */
        @JvmStatic
        fun createIntent(context: Context, isNewRegister: Boolean): Intent =
            Intent(context, HomeActivity::class.java)
                .putExtra(AppUtils.unscramble("iwi_srereuer_etssng_"), isNewRegister)
    }

    companion object {
        const val INITIAL_STATE = 0
        const val flags = 0

        /** Retries a pending IM login (AccountRepository's loop), then hands the signed-in user to the home model. */
        @JvmStatic
        suspend fun initAccountCoroutine(activity: HomeActivity) {
            AccountRepository.runLoginLoop()
            UserSession.getUserInfo2()?.let { activity.homeViewModel.userInfo.value = it }
        }

        /**
         * Waits for the review-version switch that the home model's refreshData fetches, and has the
         * model log whether it hides the social elements.
         */
        @JvmStatic
        suspend fun syncSwitchConfig(activity: HomeActivity) {
            activity.homeViewModel.checkHideSocialElements()
        }

        /** Shows the recharge activity's start notice when the server has one. */
        @JvmStatic
        fun checkRechargeActivity(activity: HomeActivity) {
            activity.launchStep(ShowRechargePopup(activity, null))
        }
    }
}
