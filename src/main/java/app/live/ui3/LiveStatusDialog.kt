/*
 * Shows a dialog for the current round's progress, taken from a shared RoundProgressViewModel,
 * requests a reward claim at most once, and reports analytics events. initViews binds the lateinit
 * views, and onViewReady then reads them. onViewReady copies the view model's state into
 * stateHolder and statusHolder, picks drawables and icons, and then triggers loadData either at
 * once or after the view model's messages emit. loadData sends claimGiftBoxReward and logs success
 * or failure through logEvent using stateHolder. On dismissal, resultCallback receives
 * tertiaryArg.
 */
package app.live.ui3

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.analytics2.EventBuilder
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.base.BaseDialogFragment
import app.data.CoinSync
import app.events4.EventReporter
import app.gift.send.RoundProgressViewModel
import app.gift.send.MicListUpdater
import app.gift.send.RefreshLogger
import app.live.model4.RoomRoundInfo
import app.livedata.IntValue
import app.log.Reporter
import app.log.Logs
import app.monitor.Analytics
import app.live.dispatch.toStateHolder
import app.flowops.FlowSeed
import app.storage.ActivityUtils
import app.storage.KvStore
import app.storage.UiUtils
import app.ui2.DialogHelper
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.ViewClicks
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.MessageFilter
import com.normetra.app.live.lib_commons.widget.RoundCornerProgressBar
import kotlinx.coroutines.CoroutineStart

class LiveStatusDialog : BaseDialogFragment() {
    val viewModel by viewModels<RoundProgressViewModel>()
    /**
     * Falls back to AppUtils.unscramble of an empty string when there is no arguments bundle or
     * the key is missing.
     */
    val primaryArg by lazy { arguments?.getString(AppUtils.unscramble("kidvyi_ele_")) ?: AppUtils.unscramble("") }
    /**
     * Yields -1 only when there is no arguments bundle. Bundle.getInt returns 0 for a missing key,
     * so a bundle without this key gives 0.
     */
    val sourceType by lazy { arguments?.getInt(AppUtils.unscramble("rtoepo_ym")) ?: -1 }
    private val secondaryArg by lazy { arguments?.getString(AppUtils.unscramble("rgi_dmmoa_oe")) ?: AppUtils.unscramble("") }
    /**
     * Called from onDismiss with tertiaryArg. When it is null, dismissal reports nothing.
     */
    var resultCallback: ((String) -> Unit)? = null
    private val tertiaryArg by lazy { 
        arguments?.getString(AppUtils.unscramble("kr_yfmeo")) ?: AppUtils.unscramble("")
    }



    /**
     * Requests the reward for the current round and observes the outcome, using the requested flag
     * to keep repeated calls from onViewReady's message observer harmless.
     */
    fun loadData() {
        if (requested) return
        // The round result is requested only once, and only when the status is 2.
        if (statusHolder.current() != 2) return
        requested = true
        val vm = viewModel
        // When there is no state or no round, the request goes out with round id 0.
        val roundId = vm.stateLiveData.current()?.round?.roundId ?: 0
        toStateHolder(RemoteServiceFactory.getService(LiveApi::class.java, true, true).claimGiftBoxReward(primaryArg, roundId)).apply {
            data.observe(null, MicListUpdater(vm))
            error.observe(null, RefreshLogger)
            launch(vm.viewModelScope, CoroutineStart.DEFAULT)
            data.observe(this@LiveStatusDialog) { result: RoomRoundInfo? ->
                if (result != null) {
                    // Only a non-null result cancels coin sync and logs an event. A null emission
                    // does nothing.
                    CoinSync.CoinSyncActions.cancelSync()
                    val current = stateHolder.current()
                    logEvent(AppUtils.unscramble("ssesccu"), current)

                    // A successful result that has no round also gets a second event, which holds
                    // the source, round id and elapsed time alongside the arguments.
                    if (!result.hasRound) {
                        val primary = primaryArg
                        val source = sourceType.toString()
                        val currentRoundId = current?.round?.roundId.toString()
                        val elapsed = Analytics.consumeElapsed().toString()
                        val primaryAgain = primaryArg
                        val secondary = secondaryArg
                        val event = EventBuilder(AppUtils.unscramble("ltue_ie_dvsaerdrranwro_ee"))
                        MessageFilter.putTwoEntries("ri_domo", event, primary, "rtoepo_ym", source)
                        MessageFilter.putTwoEntries("ttsema_ik", event, currentRoundId, "w_aihctetm", elapsed)
                        MessageFilter.putTwoEntries("li_dvei", event, primaryAgain, "rgi_dmmoa_oe", secondary)
                        Logs.Defaults.flush(event, false, 3)
                    }
                }
            }
            // On failure, logs an event with whatever state stateHolder holds at that moment.
            error.observe(this@LiveStatusDialog) {
                logEvent(AppUtils.unscramble("fail"), stateHolder.current())
            }
            DialogHelper.notifyDismissed(this)
        }
    }

    
    /**
     * Copies view model state into the local holders, styles the views, starts loading, reports a
     * show event and registers progress and finish observers.
     */
    override fun onViewReady() {
        // When the activity is gone, returns before registering any observer or starting a
        // request.
        if (ActivityUtils.isActivityGone(activity)) return
        // With no current state, the styling, loading and show event are skipped, but the
        // observers below are still registered.
        viewModel.stateLiveData.current()?.let { state ->
            stateHolder.update(state)
            statusHolder.update(viewModel.statusLiveData.current())
            // The box kind chooses the drawable set, and progressState 2 chooses the second icon.
            // For example, isBoxOne with progressState 2 shows n8k, and otherwise n8j.
            if (state.isBoxOne) {
                progressBar.progressDrawable = AppResources.getDrawable(R.drawable.hk5)
                statusIcon.setImageResource(if (state.progressState == 2) R.mipmap.n8k else R.mipmap.n8j)
            } else {
                progressBar.progressDrawable = AppResources.getDrawable(R.drawable.hy8)
                statusIcon.setImageResource(if (state.progressState == 2) R.mipmap.nh6 else R.mipmap.nh7)
            }
            // When fetchMessages returns a holder, loading waits for its data. Each emission calls
            // loadData, but the requested flag allows only the first call through.
            val messages = viewModel.fetchMessages()
            if (messages != null) {
                messages.data.observe(this) { loadData() }
            } else {
                loadData()
            }

            // Status 2 picks the first subject key. Otherwise, isBoxOne picks the second, and any
            // other case passes an empty-string key.
            val isSent = (viewModel.statusLiveData.current() == 2)
            EventReporter.reportSessionEvent(
                AppUtils.unscramble("show"),
                if (isSent) AppUtils.unscramble("pthyt_regeaol") else if (state.isBoxOne) AppUtils.unscramble("pgaeml_ay") else AppUtils.unscramble(""),
                AppUtils.unscramble(if (isSent) "1" else "0"),
                (state.round?.reward ?: 0).toString(),
                state.round?.boxType.toString(),
                sourceType.toString(),
                primaryArg,
                secondaryArg,
                Analytics.consumeElapsed().toString(),
                state.round?.roundId.toString(),
                tertiaryArg
            )
        }

        viewModel.progressLiveData.observe(this, ProgressUpdateAction(this))
        viewModel.finished.observe(this, AvatarStateAction(this))

        // Only in the "active" case, and only for source types 2 and 1, stores the current time
        // under one of two separate keys. Other source types store nothing.
        if (tertiaryArg == "active") {
            when (sourceType) {
                2 -> KvStore.putValue(System.currentTimeMillis(), AppUtils.unscramble("p__bpitmonaoxtr_mgeo_myreoe_"))
                1 -> KvStore.putValue(System.currentTimeMillis(), AppUtils.unscramble("grgoem_e_tempa_noxmomeiob__"))
            }
        }
    }

    /**
     * Wires debounced clicks. Confirm is delegated to ConfirmDismissAction, close calls dismiss
     * (which reaches onDismiss), and the content area gets a no-op handler.
     */
    override fun onViewsBound() {
        ViewClicks.setDebouncedClick(confirmLayout, ConfirmDismissAction(this))
        ViewClicks.setDebouncedClick(closeLayout) { dismiss() }
        ViewClicks.setDebouncedClick(contentLayout) { }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, on every dismissal path, including the one in initViews.
        resultCallback?.invoke(tertiaryArg)
    }

    /**
     * Assigns the lateinit views that onViewReady and onViewsBound use, so it must run before
     * them.
     */
    override fun initViews() {
        contentView?.run {
            confirmLayout = findViewById(R.id.ijk)
            closeLayout = findViewById(R.id.ioa)
            contentLayout = findViewById(R.id.ink)
            progressBar = findViewById(R.id.ikt)
            statusIcon = findViewById(R.id.iph)
            markerView = findViewById(R.id.ipi)
            val rewardLayout: LinearLayout = findViewById(R.id.ipf)
            val animationView: LottieAnimationView = findViewById(R.id.ieg)
        }
        // Dismisses at once when the activity is already gone.
        if (ActivityUtils.isActivityGone(activity)) dismiss()
    }

    /**
     * 350 dp is converted to pixels for the width, while the height fills the parent.
     */
    override fun getWindowWidth() = UiUtils.dpToPxFloat(350).toInt()
    override fun getWindowHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutResId() = R.layout.oxf
    override fun getDimAmount() = 0.7f
    override fun getGravity() = Gravity.CENTER

    /**
     * Reports a click event with the same field order as the show event in onViewReady, reading
     * round fields safely from a possibly null state.
     */
    fun logClickEvent(state: RoomRoundInfo?, subject: String, detail: String) {
        EventReporter.reportSessionEvent(
            AppUtils.unscramble("clcki"),
            subject,
            detail,
            (state?.round?.reward ?: 0).toString(),
            state?.round?.boxType.toString(),
            sourceType.toString(),
            primaryArg,
            secondaryArg,
            Analytics.consumeElapsed().toString(),
            state?.round?.roundId.toString(),
            tertiaryArg
        )
    }

    /**
     * Builds one event of eight values set as four key pairs. A null state or round gives reward
     * "0", and boxType and roundId become the string "null".
     */
    fun logEvent(subject: String, state: RoomRoundInfo?) {
        val reward = (state?.round?.reward ?: 0).toString()
        val boxType = state?.round?.boxType.toString()
        val source = sourceType.toString()
        val secondary = secondaryArg
        val roundId = state?.round?.roundId.toString()
        val tertiary = tertiaryArg
        val primary = primaryArg
        val event = EventBuilder(AppUtils.unscramble("ltue_gvargmr_eirdeweesrsea__t"))
        MessageFilter.putTwoEntries("rteuls", event, subject, "ge_tgsem", reward)
        MessageFilter.putTwoEntries("by_xteop", event, boxType, "rtoepo_ym", source)
        MessageFilter.putTwoEntries("rgi_dmmoa_oe", event, secondary, "ttsema_ik", roundId)
        MessageFilter.putTwoEntries("from", event, tertiary, "li_dvei", primary)
        Logs.Defaults.flush(event, false, 3)
    }

    /**
     * Filled from the view model in onViewReady and read when logging the claim result.
     */
    val stateHolder = FlowSeed<RoomRoundInfo>(0)
    /**
     * Starts null, so loadData does nothing until onViewReady stores a status equal to 2.
     */
    val statusHolder = IntValue(null)

    /**
     * Set before the request is sent, so a second loadData call cannot issue another claim.
     */
    var requested = false

    /**
     * These views are assigned in initViews. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var confirmLayout: LinearLayout
    lateinit var closeLayout: FrameLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var statusIcon: ImageView
    lateinit var progressBar: RoundCornerProgressBar
    lateinit var markerView: View
}
