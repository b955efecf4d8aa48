/*
 * Runs the live screen's chain of startup popups in a fixed order and reports how long the chain
 * took. `run` first stops `DialogQueue`, optionally waits, and gives up if the host activity is
 * not resumed. It then calls each check in turn, and each one suspends until its dialog flow
 * settles. Most checks wrap a `suspendCoroutine` and pass the continuation to the presenter or
 * `StartupDialogs`, which must resume it exactly once: never resuming leaves `run` suspended, and
 * resuming twice throws. A start event and an end event are tied together through
 * `presenter.startupTracker.startTime`.
 */
package com.normetra.app.live.internal.dialog

import account.UserManager
import anchor.AnchorConfigRepository
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.normetra.app.live.R
import com.normetra.lib.images.Inflaters
import app.util3.ActivityStack
import common.AnchorChecks
import app.util3.AppUtils
import app.util3.DialogFactory
import common.Logger
import app.currency2.CurrencyType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import live.LiveStatusService
import popup.PopupScheduler
import profile.TypeApiRaw
import report.core.EventReporter
import app.chat.compose.ChatUtils
import tracking.TrackEvent
import util.StringDecoder2
import util.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class LiveStartupCheckTask(
    private val skipDelay: Boolean,
    private val presenter: LiveDialogController,
    private val checkFlag: Boolean,
    private val flagProvider: () -> Boolean
) {
    suspend fun run() {
        // Setting `paused` and cancelling `processingJob` stops `DialogQueue` before any startup
        // dialog is shown.
        DialogQueue.paused = true
        DialogQueue.processingJob?.cancel()
        Logger.log(AppUtils.unscramble("GlouaglaelbeuoiQD"), AppUtils.unscramble("sqte pueou"))
        // The lifecycle check below reads the activity state after this wait, so an activity that
        // left RESUMED during the two seconds stops the chain.
        if (!skipDelay) delay(2000L)
        val lifecycleOwner = presenter.activity
        // A null activity also fails this test. Returning here marks the presenter paused, sends
        // no tracking event and leaves `hasCheckedStartup` untouched.
        if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != true) {
            presenter.isPaused = true
            return
        }
        // The start time is stored in the shared tracker, and the end event below is sent only
        // while that value is still positive.
        val startTime = System.currentTimeMillis()
        val entryState = presenter.entryStateProvider()
        val serviceEnabled = ChatUtils.get(LiveStatusService::class.java).isEnabled()
        val startEvent = TrackEvent(AppUtils.unscramble("g_oedludqeuaiui_eg"))
        startEvent.put(AppUtils.unscramble("type"), AppUtils.unscramble("strta"))
        startEvent.put(AppUtils.unscramble("time"), startTime.toString())
        startEvent.put(AppUtils.unscramble("iwisre_rgenet_s"), entryState.toString())
        startEvent.put(AppUtils.unscramble("irpfoin_te_ss"), serviceEnabled.toString())
        StartupTracker.fillCommon(startEvent)
        EventReporter.report(startEvent, false, 3)
        presenter.startupTracker.startTime = startTime

        // Every step runs in turn; the flag records whether any of them showed something.
        var shown = presenter.showFirstTipIfNeeded()
        // The check is called before `||` so it always runs. Written as `shown || ...`, the first
        // `true` would skip every later check.
        shown = presenter.showConfirmIfNeeded() || shown
        shown = showEventNoticeIfNeeded() || shown
        shown = presenter.showGreetingFlow() || shown
        shown = showMoneyJarIfNeeded() || shown
        shown = showAnchorGuideIfNeeded() || shown
        shown = presenter.showDialogIfEligible() || shown
        shown = showAnchorModeIfNeeded() || shown
        shown = presenter.showTrialDialog() || shown

        // Set after the first nine checks and before the remaining ones.
        presenter.hasCheckedStartup = true
        val activity = presenter.activity
        // Receives the activity read at this point; a null activity yields false without touching
        // any dialog.
        shown = showStartupDialogs(activity) || shown
        shown = showRealNameIfNeeded() || shown
        shown = showAnchorCheckIfNeeded() || shown
        // `showMainThreadDialog` must run on the main dispatcher, while the background dialog
        // below runs on IO.
        shown = withContext(Dispatchers.Main) { presenter.showMainThreadDialog() } || shown

        // Returns true if the album reminder is shown now; otherwise it returns the accumulated
        // `shown` unchanged.
        val showStartupReminder = handleAlbumReminderDialog(shown)
        val showReminder = withContext(Dispatchers.IO) { presenter.showBackgroundDialog() } || showStartupReminder
        // `anyShown` is used only as a field of the end event and does not change control flow.
        val anyShown = flagProvider() || showReminder

        val tracker = presenter.startupTracker
        // The end event is skipped if something else zeroed `startTime`. For example, a start at
        // 1000 and an end at 3500 report a cost of 2500. Zeroing afterwards keeps a later run from
        // reusing the old start.
        if (tracker.startTime > 0L) {
            val endTime = System.currentTimeMillis()
            val cost = endTime - tracker.startTime
            val endEvent = TrackEvent(AppUtils.unscramble("g_oedludqeuaiui_eg"))
            endEvent.put(AppUtils.unscramble("type"), AppUtils.unscramble("edn"))
            endEvent.put(AppUtils.unscramble("time"), endTime.toString())
            endEvent.put(AppUtils.unscramble("cost"), cost.toString())
            endEvent.put(AppUtils.unscramble("sdlwaegidoo_h"), anyShown.toString())
            endEvent.put(AppUtils.unscramble("iwisre_rgenet_s"), entryState.toString())
            endEvent.put(AppUtils.unscramble("irpfoin_te_ss"), serviceEnabled.toString())
            StartupTracker.fillCommon(endEvent)
            EventReporter.report(endEvent, false, 3)
            tracker.startTime = 0L
        }
    }

    /**
     * Shows the event notice only when the current time falls in the inclusive window between two
     * stored longs. The end defaults to 0, so without a stored end the window is empty and the
     * result is false. It also needs one stored flag false, another true, and a valid activity.
     * When shown, it suspends until the dialog is dismissed and then returns true.
     */
    private suspend fun showEventNoticeIfNeeded(): Boolean {
        Logger.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("cGtnDgrkoilaaeitml cntrsOeoahSee"))
        val endTime = AnchorConfigRepository.kvStore(AppUtils.unscramble("base"), AppUtils.unscramble("fiouniogctc_fnn"))
            .getLong(AppUtils.unscramble("gs_ntwetnnoarehmo_ml_oseio_t_ie"), 0L)
        val startTime = AnchorConfigRepository.kvStore(AppUtils.unscramble("base"), AppUtils.unscramble("fiouniogctc_fnn"))
            .getLong(AppUtils.unscramble("gs_nahieeet_mosoanrmr___etotwtisl"), 1761580800000L)
        if (System.currentTimeMillis() >= startTime && System.currentTimeMillis() <= endTime) {
            if (!StringDecoder2.getBoolean(AppUtils.unscramble("sgs_n_tno_laewoehemrio"), false)) {
                if (!UiUtils.isActivityInvalid(presenter.activity)
                    && StringDecoder2.getBoolean(AppUtils.unscramble("sgtw__bemaoah"), false)
                ) {
                    // The activity is read again here; if it became null after the validity check,
                    // the result is false and nothing is shown.
                    val activity = presenter.activity ?: return false
                    return suspendCancellableCoroutine { cont ->
                        val resumeOnDismiss = { if (cont.isActive) cont.resume(true) }
                        val view = Inflaters.from(activity).inflate(R.layout.dialog_event_notice, null, false)
                        val closeView = view.findViewById<ImageView>(R.id.iv_close)
                        val actionView = view.findViewById<TextView>(R.id.tv_action)
                        val dialog = DialogFactory.createCenteredDialog(activity, view, false, false, false, false, false, false, 0f, 508)
                        dialog.setCanceledOnTouchOutside(false)
                        closeView.setOnClickListener(CloseClickListener(closeView, dialog))
                        actionView.setOnClickListener(ActionClickListener(actionView, activity, dialog))
                        // Dismissal is the only place the continuation is resumed, so `run` waits
                        // here for as long as the dialog stays open.
                        dialog.setOnDismissListener { resumeOnDismiss() }
                        dialog.show()
                    }
                }
            }
        }
        // Reached on every path that shows nothing.
        return false
    }

    /**
     * Resumes false unless the activity is valid, the configured `specieRate` (0 when missing) is
     * strictly greater than the stored float (0 when missing), and the money jar currency equals
     * the gold value. For example, 0.5 against a stored 0.3 passes, while 0 against 0 fails.
     * Otherwise the continuation goes to `showMoneyJarDialog`, which is launched on IO in the
     * activity's lifecycle scope.
     */
    private suspend fun showMoneyJarIfNeeded(): Boolean = suspendCoroutine { continuation ->
        Logger.d(
            AppUtils.unscramble("GDgeiudQeuoleiau"),
            AppUtils.unscramble("cAoheaashdnptornciiaSrethcgketo SclDeARw")
        )
        if (UiUtils.isActivityInvalid(presenter.activity)) {
            continuation.resume(false)
        } else {
            val specieRate = AnchorConfigRepository.config?.moneyJar?.specieRate ?: 0.0f
            if (specieRate > StringDecoder2.storage().readFloat(0.0f, AppUtils.unscramble("arcahet__orpcnseei"))) {
                val moneyJar = AnchorConfigRepository.config?.moneyJar
                if (moneyJar != null && moneyJar.specieCurrency == CurrencyType.CURRENCY_TYPE_GOLD.value) {
                    Logger.d(
                        AppUtils.unscramble("GDgeiudQeuoleiau"),
                        AppUtils.unscramble(" khcpRi ucooiD=cshelrirt  SahnoSaeeAetwcge")
                    )
                    presenter.activity?.let { owner ->
                        owner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                            presenter.showMoneyJarDialog(continuation)
                        }
                    }
                } else {
                    continuation.resume(false)
                }
            } else {
                continuation.resume(false)
            }
        }
    }

    /**
     * Passes the continuation to `showAnchorGuideDialog` whenever the activity is valid, and
     * resumes false otherwise.
     */
    private suspend fun showAnchorGuideIfNeeded(): Boolean = suspendCoroutine { continuation ->
        Logger.d(
            AppUtils.unscramble("GDgeiudQeuoleiau"),
            AppUtils.unscramble("cAospNeoachiailrnedc eVtitwegdUsrDSankhotto")
        )
        if (UiUtils.isActivityInvalid(presenter.activity)) {
            continuation.resume(false)
        } else {
            presenter.activity?.let { owner ->
                owner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    presenter.showAnchorGuideDialog(continuation)
                }
            }
        }
    }

    /**
     * Offers the anchor mode dialog only to a current user who is an anchor but neither a party
     * anchor nor a live show anchor, and only when the stored switch is on and an activity exists.
     */
    private suspend fun showAnchorModeIfNeeded(): Boolean = suspendCoroutine { continuation ->
        val enabled = StringDecoder2.getBoolean(AppUtils.unscramble("opto_epvmanorei_r"))
        val properties = UserManager.currentProperties()
        if (presenter.activity != null && properties != null && properties.isAnchor && enabled
            && !properties.isPartyAnchor && !properties.isLiveShowAnchor
        ) {
            presenter.activity?.let { owner ->
                owner.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    presenter.showAnchorModeDialog(continuation)
                }
            }
        } else {
            continuation.resume(false)
        }
    }

    /**
     * `StartupDialogs.show` owns the continuation. `PopupScheduler.attach` is called straight
     * after the launch without waiting for it, so attaching happens while the startup dialogs may
     * still be pending.
     */
    private suspend fun showStartupDialogs(activity: FragmentActivity?): Boolean = suspendCoroutine { continuation ->
        if (activity == null) {
            continuation.resume(false)
        } else {
            activity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                StartupDialogs.show(continuation, activity)
            }
            PopupScheduler.attach(activity.lifecycle.coroutineScope, PopupHost(activity))
        }
    }

    /**
     * Applies only when a stored flag is false and the current user is an anchor who passes
     * `AnchorChecks.isEligible(0)` and has no real name set. In that case it returns true at once.
     * The real-name dialog is launched on the main dispatcher of the top `FragmentActivity` and is
     * not awaited.
     */
    private suspend fun showRealNameIfNeeded(): Boolean = suspendCoroutine { continuation ->
        Logger.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("c  oicwrehhhauodcsknge "))
        if (!StringDecoder2.getBoolean(AppUtils.unscramble("sbcgDgeodo__a_uhhlrwieonia"))) {
            val properties = UserManager.currentProperties()
            if (properties != null && properties.isAnchor && AnchorChecks.isEligible(0)) {
                val info = UserManager.currentUser()
                if (info != null && !info.isNamed) {
                    val activity = ActivityStack.topActivity()
                    if (activity is FragmentActivity) {
                        activity.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                            RealNameDialogs.show(activity)
                        }
                    }
                    continuation.resume(true)
                } else {
                    continuation.resume(false)
                }
            } else {
                continuation.resume(false)
            }
        } else {
            continuation.resume(false)
        }
    }

    /**
     * Runs only when `TypeApiRaw.isUserStateInfo` is false. `handleAlbumReminderDialog` requires
     * it true, so for a given flag value at most one of the two takes effect.
     */
    private suspend fun showAnchorCheckIfNeeded(): Boolean = suspendCoroutine { continuation ->
        val activity = presenter.activity
        if (activity != null && !TypeApiRaw.isUserStateInfo) {
            activity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                presenter.showAnchorCheckDialog(continuation, checkFlag)
            }
        } else {
            continuation.resume(false)
        }
    }

    /**
     * Shows the album reminder at most once per formatted date. For example, with 2 albums
     * uploaded and 5 needed, no skip recorded, and a stored day different from today, it shows the
     * dialog and returns true. The dialog is not shown again if a fragment with the same tag
     * already exists, but today's key is still stored and true is still returned.
     */
    private fun handleAlbumReminderDialog(showStartupReminder: Boolean): Boolean {
        val hostActivity = presenter.activity
        if (hostActivity != null && TypeApiRaw.isUserStateInfo) {
            val uploadCount = albumCountOf()
            if (uploadCount < getNeedUploadCount() && !TypeApiRaw.isAlbumReminderSkipped()) {
                val todayKey = SimpleDateFormat(AppUtils.unscramble("yMyyMdyd"), Locale.getDefault()).format(Date())
                val lastReminderDay = StringDecoder2.getString(
                    AppUtils.unscramble("iela_opobaoamspdnl_uugl__id"),
                    AppUtils.unscramble("")
                )
                if (todayKey != lastReminderDay) {
                    presenter.activity?.let { ctx ->
                        val fm = ctx.supportFragmentManager
                        if (fm.findFragmentByTag(AppUtils.unscramble("UdmDgAilappuoToailbsl")) as? ReminderDialog == null) {
                            ReminderDialog().show(fm, AppUtils.unscramble("UdmDgAilappuoToailbsl"))
                        }
                        // Records today's key under the same stored name read above, so a second
                        // run on the same day falls through to returning the input flag.
                        StringDecoder2.putValue(todayKey, AppUtils.unscramble("iela_opobaoamspdnl_uugl__id"))
                        return true
                    }
                }
            }
        }
        return showStartupReminder
    }

    /**
     * A missing config or album config counts as 0 albums, which is below any positive required
     * count.
     */
    private fun albumCountOf(): Int =
        AnchorConfigRepository.config?.albumConfig?.curAlbumCount ?: 0

    private fun getNeedUploadCount(): Int =
        AnchorConfigRepository.needUploadCount()
}
