/*
 * Shows a series of popups over a FragmentActivity and turns each one into a suspending call. Each
 * call returns true once its popup has been shown and closed, and false when the popup is skipped.
 * Keys passed to enqueue are queued and drained one at a time on the main thread by a single
 * lifecycle-bound job: triple keys open the game popup and single keys open the guide popup.
 * showDialogIfEligible and showDurationDialog are called directly and report back the same way.
 * The trial and permission popups park their continuation in pendingResult, and the
 * EasyPermissions callbacks later resume it with the grant or denial.
 */
package com.normetra.app.live.internal.dialog

import app.data.UserSession as AccountState
import app.analytics2.EventBuilder
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import appstate.AppState
import app.events5.EventBus
import api.freecard.BaseMessage
import cardservice.FreeCardServiceHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.normetra.app.live.R
import com.normetra.app.live.design.component.text.DtTextView
import com.normetra.app.live.internal.dialog.freecard.GuideFreeCardInfo
import com.normetra.app.live.lib_commons.model.GreetingData
import com.normetra.lib.images.InflaterProvider
import app.util3.AppUtils
import app.util3.DialogFactory
import app.util3.Logger2
import common.SystemState
import config.AppConfig
import app.live.keys.LookupKey
import pub.devrel.easypermissions.EasyPermissions
import events.GreetingDialogEvent
import app.chat.msg.CacheRegistry
import app.chat.msg.GreetingFetcher
import app.image.ImageLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import login.LoginState
import app.log.Logs
import app.network3.ApiResult
import app.network3.ResultUtils
import outcome.Failure
import outcome.Success
import preload.VideoPreloader
import app.live.report.DeviceInfoReporter
import repository.LiveRepository
import app.settings2.PrefStore
import stats.PopupRecorder
import app.support.CommonHelpers
import tracking.PermissionTracker
import transform.RoundBorderTransformation
import app.storage.ActivityUtils
import app.common.Dimens
import app.storage.KvStore
import app.data.UserSession
import wallet.WalletServiceHolder

/**
 * Request code passed to PermissionDialogs.show; onPermissionsGranted and onPermissionsDenied
 * ignore any result that carries a different code.
 */
private const val REQUEST_CODE = 1365

/**
 * Dialog 处理器
 */
internal class LiveDialogController constructor(
    var activity: FragmentActivity?,
    val visibilityCheck: () -> Boolean,
    val suspendCheck: suspend () -> Boolean,
) : EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    val lock = DialogLock()
    /**
     * First-in-first-out queue for the drain loop in enqueue; entries are taken from index 0, so
     * popups appear in the order their keys arrived.
     */
    val pendingEvents = ArrayList<LookupKey>()
    /**
     * Set after the greeting-branch duration popup closes; while it stays true, showGreetingFlow
     * no longer takes the greeting branch for this controller.
     */
    var hasShown: Boolean = false
    /**
     * Drain job started by enqueue; a new one is launched only when this is null or has completed.
     */
    var job: Job? = null
    /**
     * Free-card settings read by showGreetingFlow; when valid and the greeting branch is off, its
     * display texts are passed to the duration popup.
     */
    var freeCardInfo: GuideFreeCardInfo? = null
    /**
     * Holder of the popup built by showDialogIfEligible; while its dialog is showing, a second
     * call resolves false, and DismissResumeListener clears the field on dismiss.
     */
    var greetingHolder: DialogViewHolder? = null

    var isResumed: Boolean = false
    var isPaused: Boolean = false

    /**
     * Continuation parked by the trial and permission popups; every path that resumes it clears
     * this field first, so a later permission result finds nothing left to resume.
     */
    var pendingResult: CancellableContinuation<Boolean>? = null
    /**
     * Permission dialog currently on screen from showPermissionDialog; its dismiss listener resets
     * this to null, and showPermissionDialog dismisses it once the permission is already held.
     */
    var dialog: Dialog? = null

    // 弹窗关闭时恢复挂起的协程并释放 holder
    private inner class DismissResumeListener(
        private val continuation: Continuation<Boolean>
    ) : DialogInterface.OnDismissListener {
        /**
         * Resumes the waiting showDialogIfEligible call with true and drops the holder, so the
         * next call builds a fresh popup instead of finding this one.
         */
        override fun onDismiss(di: DialogInterface?) {
            continuation.resume(true)
            greetingHolder = null
        }
    }

    /**
     * Fetches guide content for the key's value on the IO dispatcher, then suspends until the
     * guide popup reports that it has finished; returns false without an activity, on a failed
     * request or when no popup is created.
     */
    private suspend fun showGuideDialog(controller: LiveDialogController, event: LookupKey.SingleKey): Boolean {
        Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("cAoodDgrkwmvotdci eRLsnelSehncameiaht"))
        val currentActivity = controller.activity ?: return false
        val result = withContext(Dispatchers.IO) { LiveRepository.getGuideData(event.value) }
        // Success and Failure are only logged here; whether the popup is shown depends solely on
        // getOrNull below.
        if (result !is ApiResult.Failure && result is ApiResult.Success) {
            Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("gcevcelLutR sccaslseieeoR"))
        }
        if (result is ApiResult.Failure) {
            Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("gcevi aofeliueeecrLRlatR l") + result.error)
        }
        // A null payload, which includes every Failure, ends this step with false and nothing is
        // shown.
        val guideData = ResultUtils.getOrNull(result) ?: return false
        // GuideDialogs.show returns null when it creates nothing, and the continuation is then
        // resumed with false at once; otherwise the close callback resumes it with true, and the
        // isActive check skips that resume once the coroutine has been cancelled.
        return suspendCancellableCoroutine { continuation ->
            val dialogCreated = GuideDialogs.show(currentActivity, guideData) {
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            } != null
            if (!dialogCreated) {
                continuation.resume(false)
            }
        }
    }

    /**
     * Loads game info for the key's tertiary value; url, name, id and cover must all be non-null
     * or the step returns false, while orientation and showMinifyIcon are passed on as received.
     */
    private suspend fun showGameDialog(controller: LiveDialogController, event: LookupKey.TripleKey): Boolean {
        Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("cAoodDgrkwmmotdca eRGsnelSehncameiaht"))
        val activity = controller.activity ?: return false
        val result = withContext(Dispatchers.IO) { LiveRepository.getGameInfo(event.tertiary) }
        if (result !is ApiResult.Failure && result is ApiResult.Success) {
            Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("gmoctncG sfeuIessae"))
        }
        if (result is ApiResult.Failure) {
            Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("gmoleIa nuaieef rGft") + result.error)
        }
        val response = ResultUtils.getOrNull(result) ?: return false
        val gameInfo = response.gameInfo ?: return false
        val url = gameInfo.gameUrl ?: return false
        val orientation = gameInfo.type
        val gameName = gameInfo.gameName ?: return false
        val gameId = gameInfo.gameId ?: return false
        val coverUrl = gameInfo.gameCoverUrl ?: return false
        val showMinifyIcon = gameInfo.showMinifyIcon
        return suspendCancellableCoroutine { continuation ->
            val text = event.primary
            // Kept as a lambda so the game is launched only after the confirm button has dismissed
            // the popup.
            val startGame = { GameLauncher.launch(activity, url, orientation, gameName, gameId, showMinifyIcon) }
            // Shared by the dismiss and cancel listeners; an Android cancel is followed by a
            // dismiss, so both can fire for one close, and isActive lets only the first resume.
            val onFinish = {
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            // No popup is built for an unavailable activity; the resulting null resumes the caller
            // with false below.
            val mDialog = if (!ActivityUtils.isUnavailable(activity)) {
                val glideApp = InflaterProvider.from(activity)
                val dialogView = glideApp.inflate(R.layout.p4u, null)
                DialogFactory.createCenteredDialog(activity, dialogView, false, false, false, false, false, false, 0f, 508).apply {
                    dialogView.findViewById<ImageView>(R.id.kvy)?.apply {
                        // The cover is loaded at 110 dp square, e.g. 330 px at density 3, and
                        // drawn with a rounded white border by RoundBorderTransformation.
                        val size = Dimens.dp(110)
                        val requestOptions = RequestOptions().transform(
                            dq0.kO(),
                            RoundBorderTransformation(Dimens.dpF(16f), Dimens.dpF(2f), false, Color.WHITE, Dimens.dp(4))
                        )
                        Glide.with(activity).load(coverUrl).override(size, size).apply(requestOptions).into(this)
                    }
                    dialogView.findViewById<TextView>(R.id.j6y)?.apply {
                        setText(text)
                    }
                    // The confirm button dismisses first, which resumes the caller with true, then
                    // starts the game.
                    dialogView.findViewById<TextView>(R.id.j74)?.apply {
                        setOnClickListener {
                            dismiss()
                            startGame()
                        }
                    }
                    dialogView.findViewById<View>(R.id.kyv)?.apply {
                        setOnClickListener {
                            dismiss()
                        }
                    }
                    // Cancel and dismiss both end the suspension, so closing by any means lets the
                    // drain loop move on.
                    setOnDismissListener { onFinish() }
                    setOnCancelListener { onFinish() }
                    show()
                }
            } else null
            // mDialog is null only when the activity was unavailable, and the caller then
            // continues immediately.
            if (mDialog == null) {
                continuation.resume(false)
            }
        }
    }

    /**
     * Skipped when the permission is already held, when the stored show time is less than 86400000
     * ms (24 hours) ago, or when CacheRegistry is unavailable. A stored 0 means never shown and
     * passes: with a last show at 1,000,000 and now at 4,600,000, the 3,600,000 ms gap returns
     * false.
     */
    private suspend fun showTrialDialog(controller: LiveDialogController): Boolean {
        val currentActivity = controller.activity ?: return false
        if (EasyPermissions.hasPermissions(currentActivity, AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir"))) return false
        val lastShowTime = AppConfig.store.getLong(AppUtils.unscramble("sc__i_tiorl_ewm_hspmli"), 0L)
        if (lastShowTime == 0L) {
            Logger2.d(AppUtils.unscramble("CainimroersrPRaietsmeeev"), AppUtils.unscramble("c   tetirmrhtkfhwitc seeiu"))
        } else if (System.currentTimeMillis() - lastShowTime < 86400000L) {
            return false
        }

        val available = CacheRegistry.isAvailable()
        Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("caseer TbtmAa") + available)
        if (!available) {
            return false
        }
        // The close button resolves false; the permission button leaves the continuation in
        // pendingResult, so onPermissionsGranted or onPermissionsDenied resolves it later.
        return suspendCancellableCoroutine { continuation ->
            val permissionKey = AppUtils.unscramble("oane_ppp")
            // Clears pendingResult before resuming, so a permission result arriving afterwards
            // cannot resume the same continuation again.
            val onClose = {
                controller.pendingResult = null
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
            val dialogView = InflaterProvider.from(currentActivity).inflate(R.layout.p77, null, false)
            val trialDialog = DialogFactory.createCenteredDialog(currentActivity, dialogView, false, false, false, false, false, false, 0f, 508)
            dialogView.findViewById<View>(R.id.kyv)?.setOnClickListener {
                trialDialog.dismiss()
                onClose()
            }
            // This dismiss does not resume anything, because the trial dialog has only a cancel
            // listener; the call stays suspended until a permission result arrives.
            dialogView.findViewById<View>(R.id.k4g)?.setOnClickListener {
                trialDialog.dismiss()
                PermissionDialogs.show(REQUEST_CODE, currentActivity, permissionKey)
            }
            trialDialog.setOnCancelListener { onClose() }
            trialDialog.show()
            // Stores the current time under the same key checked above, which starts the next
            // 86400000 ms wait.
            AppConfig.store.putLong(System.currentTimeMillis(), AppUtils.unscramble("sc__i_tiorl_ewm_hspmli"))
            PermissionTracker.trackAction(AppUtils.unscramble("show"))
            // Parked here so resumePendingResult can finish this call with the permission outcome.
            controller.pendingResult = continuation
        }
    }

    /**
     * Only for anchors whose stored flag is not set; loads the transfer configuration, turns each
     * item's beans and gems into a dialog row, and suspends until the dialog's onClose runs.
     */
    private suspend fun showTransferBeansDialog(controller: LiveDialogController): Boolean {
        if (!AccountState.isAnchor()) return false
        val activity = controller.activity ?: return false
        val supportFragmentManager = activity.supportFragmentManager ?: return false
        // A stored true flag suppresses this popup entirely.
        if (KvStore.getBooleanOrDefault(AppUtils.unscramble("khetfeuy__esewr_ioam_s_brsgnedasgn"), false)) return false
        val outcome = WalletServiceHolder.service.getTransferConfig()
        // Failure logs and ends the step with false; Success yields the configuration the rows are
        // built from.
        val config = when (outcome) {
            is Failure -> {
                Logger2.e(
                    AppUtils.unscramble("GDgeiudQeuoleiau"),
                    AppUtils.unscramble("gcpEnli hcholtScdrox eiGAaueeeerganf") + outcome.error.message
                )
                return false
            }
            is Success -> {
                Logger2.d(
                    AppUtils.unscramble("GDgeiudQeuoleiau"),
                    AppUtils.unscramble("gcpEnlc hchoctScdsox eiGAaeeseerguns") + outcome.value
                )
                outcome.value
            }
        }
        val body = config.items.map { TransferBeansToGemsDialog.TransferItem(it.beans, it.gems) }
        val properties = TransferBeansToGemsDialog.Params(body)
        return suspendCancellableCoroutine { continuation ->
            val transferDialog = if (supportFragmentManager.findFragmentByTag(AppUtils.unscramble("TfaGirrTDaemgnaesBoeolssn")) == null) {
                TransferBeansToGemsDialog().apply {
                    params = properties
                    show(supportFragmentManager, AppUtils.unscramble("TfaGirrTDaemgnaesBoeolssn"))
                }
            } else null
            if (transferDialog != null) {
                Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("TfaGi essgrolsernoTnaDaemB") + transferDialog)
                // The dialog's existing onClose is kept and called first, then the continuation is
                // resumed, so closing still does what it did before and also ends the suspension.
                val previous = transferDialog.onClose
                transferDialog.onClose = {
                    previous()
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }
            } else {
                continuation.resume(false)
            }
        }
    }

    /**
     * Tries three outcomes in order: the greeting-branch duration popup, the duration popup driven
     * by freeCardInfo, then the greeting-users popup. Free cards are fetched only when one of the
     * first two could apply.
     */
    private suspend fun showGreetingFlow(controller: LiveDialogController): Boolean {
        Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("cAorti tnUeDsehraadGlhsgceternwSigko"))
        val condition = controller.visibilityCheck()
        //满足条件显示弹窗
        var showGreetingDialog = false
        // The greeting branch needs visibilityCheck to be true, hasShown to be false and a user
        // who is not virtual.
        if (condition && !controller.hasShown) {
            showGreetingDialog = !UserSession.isVirtualUser()
        }
        val freeCard = controller.freeCardInfo
        Logger2.d(
            AppUtils.unscramble("GDgeiudQeuoleiau"),
            AppUtils.unscramble("cAorti nUeDhSGgewigsadnhoerlkec") + condition + " " + showGreetingDialog + " " + freeCard
        )

        // 优先处理免费卡和打招呼弹窗逻辑
        val cardList = if (showGreetingDialog || (freeCard?.isValid() == true)) {
            //展示免费卡，或者打招呼弹窗
            val outcome = FreeCardServiceHolder.service.getFreeCards()
            if (outcome is Success) {
                Logger2.d(
                    AppUtils.unscramble("GDgeiudQeuoleiau"),
                    AppUtils.unscramble("cAorti rroceSeilta snsngefsheoCukrgIhGeswacedUnDdcgeeF")
                )
            }
            if (outcome is Failure) {
                val error = outcome.error
                // Cancellation failures are not logged; in every failure case getOrNull below
                // yields null, so no card branch is taken.
                if (error !is CancellationException) {
                    Logger2.d(
                        AppUtils.unscramble("GDgeiudQeuoleiau"),
                        AppUtils.unscramble("cAorti rrolkwrggeIacUelFn SeoCfdiefnnehGahgetei sadD") + error
                    )
                }
            }
            outcome.getOrNull()
        } else null

        if (showGreetingDialog) {
            // Only the first card whose type is FREE_CARD_TYPE_FAKE_VIDEO is considered, and its
            // count must be positive.
            val card = cardList?.cards?.firstOrNull { it.type == BaseMessage.FREE_CARD_TYPE_FAKE_VIDEO }
            if (card != null) {
                val count = card.count
                if (count > 0L) {
                    val currentActivity = controller.activity ?: return false
                    // Non-null item urls are preloaded in a MainScope coroutine that is not tied
                    // to this controller, so the popup is shown without waiting for the preload.
                    val urls = ArrayList<String>()
                    for (item in card.items) {
                        val url = item.url
                        if (url != null) {
                            urls.add(url)
                        }
                    }
                    if (urls.isNotEmpty()) {
                        MainScope().launch {
                            VideoPreloader.preload(urls)
                        }
                    }
                    // count is narrowed with toInt, e.g. 3 becomes the 3 formatted into the
                    // default text; hasShown is set once the popup closes, whatever it returned.
                    val shown = controller.showDurationDialog(currentActivity, count.toInt(), null, null)
                    controller.hasShown = true
                    return shown
                }
            }
        } else if (freeCard != null && freeCard.isValid()) {
            // Adds the count of every card of any type; counts 2 and 3 give 5, and a null or empty
            // list gives 0 and falls through.
            var total = 0L
            cardList?.cards?.forEach { total += it.count }
            Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("t   naea rdocuetrflaotm") + total)
            if (total > 0L) {
                val currentActivity = controller.activity ?: return false
                val title = freeCard.customDisplayInfo?.description
                val limitAction = freeCard.customDisplayInfo?.title
                return controller.showDurationDialog(currentActivity, total.toInt(), title, limitAction)
            }
        }

        // Reached when neither card branch returned. The stored time is checked with isToday and
        // rewritten right after a successful fetch, so the greeting popup is attempted at most
        // once per day, even when it is then not shown.
        if (CommonHelpers.isToday(PrefStore.prefs.getLong(AppUtils.unscramble("giiette_gmenr"), 0L))) {
            return false
        }
        val data = GreetingFetcher.fetchGreetingUsers() ?: return false
        PrefStore.prefs.putLong(System.currentTimeMillis(), AppUtils.unscramble("giiette_gmenr"))
        // A missing activity or an anchor resolves false; otherwise showGreetingDialog takes over
        // the continuation.
        return suspendCoroutine { continuation ->
            val currentActivity = controller.activity
            if (currentActivity == null) {
                continuation.resume(false)
            } else if (!AccountState.isAnchor()) {
                showGreetingDialog(currentActivity, data, continuation)
            } else {
                continuation.resume(false)
            }
        }
    }

    /**
     * Builds a non-cancelable popup for the first three users; a null list or fewer than three
     * users resolves false without showing anything.
     */
    private fun showGreetingDialog(currentActivity: FragmentActivity, data: GreetingData, continuation: Continuation<Boolean>) {
        val dialogView = InflaterProvider.from(currentActivity).inflate(R.layout.p6i, null)
        val greetingDialog = DialogFactory.createCenteredDialog(currentActivity, dialogView, false, false, false, false, false, false, 0f, 508)
        greetingDialog.setCancelable(false)
        greetingDialog.setCanceledOnTouchOutside(false)
        val animatorSet = AnimatorSet()
        var loopJob: Job? = null
        val users = data.users
        // The fixed indexes 0 to 2 used below rely on this size check.
        if (users == null || users.size < 3) {
            continuation.resume(false)
            return
        }
        if (users.isNotEmpty()) {
            val avatar1 = dialogView.findViewById<ImageView>(R.id.ipr)
            val avatar2 = dialogView.findViewById<ImageView>(R.id.ips)
            val avatar3 = dialogView.findViewById<ImageView>(R.id.ipy)
            val name1 = dialogView.findViewById<TextView>(R.id.ihf)
            val name2 = dialogView.findViewById<TextView>(R.id.ihg)
            val name3 = dialogView.findViewById<TextView>(R.id.ihm)
            if (avatar1 != null && avatar2 != null && avatar3 != null) {
                ImageLoader.loadAvatar(currentActivity, avatar1, data.users!![0].avatarUrl, 12f)
                ImageLoader.loadAvatar(currentActivity, avatar2, data.users!![1].avatarUrl, 12f)
                ImageLoader.loadAvatar(currentActivity, avatar3, data.users!![2].avatarUrl, 12f)
            }
            if (name1 != null && name2 != null && name3 != null) {
                name1.text = data.users!![0].nickName
                name2.text = data.users!![1].nickName
                name3.text = data.users!![2].nickName
            }
            val pulseView = dialogView.findViewById<View>(R.id.isa)
            if (pulseView != null) {
                // These two animators run from 1.0 to 1.07 and from 1.0 to 1.26 together with a
                // fade from 1.0 to 0.6, all linear over 1000 ms; the set starts here and again
                // from the lifecycle coroutine after show.
                val scaleX = ObjectAnimator.ofFloat(pulseView, AppUtils.unscramble("sXclea"), 1.0f, 1.07f)
                val scaleY = ObjectAnimator.ofFloat(pulseView, AppUtils.unscramble("sYclea"), 1.0f, 1.26f)
                animatorSet.playTogether(AnimUtils.fade(pulseView, 1.0f, 0.6f, 1000L), scaleX, scaleY)
                animatorSet.interpolator = LinearInterpolator()
                animatorSet.duration = 1000L
                animatorSet.start()
            }
            val sendView = dialogView.findViewById<TextView>(R.id.jht)
            val hintView = dialogView.findViewById<View>(R.id.jhx)
            if (sendView != null) {
                // The send button stops the animation, reveals the hint view and dismisses the
                // popup, which resumes the caller with true.
                sendView.setOnClickListener {
                    animatorSet.cancel()
                    hintView?.visibility = View.VISIBLE
                    greetingDialog.dismiss()
                }
            }
        }
        // The event is tagged with the three user uids joined by commas, e.g. 11,22,33.
        val eventBuilder = EventBuilder(AppUtils.unscramble("g_rhtesweo"))
        eventBuilder.notifyTag(
            AppUtils.unscramble("CNETNTO"),
            "${data.users!![0].uid},${data.users!![1].uid},${data.users!![2].uid}"
        )
        Logs.Defaults.flush(eventBuilder)
        // For a closing activity nothing is shown, and the flow resolves false.
        if (!ActivityUtils.isClosing(currentActivity)) {
            greetingDialog.show()
            PopupRecorder.record(16)
            greetingDialog.setOnDismissListener {
                animatorSet.cancel()
                loopJob?.cancel()
            }
            // loopJob restarts the animation in the activity's lifecycle scope, so it stops when
            // the activity is destroyed.
            loopJob = currentActivity.lifecycleScope.launch {
                animatorSet.start()
            }
        } else {
            continuation.resume(false)
        }
        EventBus.post(GreetingDialogEvent())
        greetingDialog.setOnDismissListener { continuation.resume(true) }
    }

    /**
     * Shows the duration popup and suspends until it closes, returning true, or returns false at
     * once for an unavailable activity. The text uses limitAction if given, else string n0c
     * formatted with limitTime, so 5 becomes 5; the description uses title, else string n0i.
     */
    suspend fun showDurationDialog(currentActivity: FragmentActivity, limitTime: Int, title: String?, limitAction: String?): Boolean {
        Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("seeVFaashekororceeiaiddtvrgReti ewlDoaCF"))
        val result = suspendCancellableCoroutine<Boolean> { continuation ->
            val onFinish = {
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            val mDialog = if (!ActivityUtils.isUnavailable(currentActivity)) {
                val glideApp = InflaterProvider.from(currentActivity)
                val dialogView = glideApp.inflate(R.layout.p4n, null, false)
                val content = dialogView.findViewById<DtTextView>(R.id.j6y)
                val desc = dialogView.findViewById<TextView>(R.id.jgy)
                val operation = dialogView.findViewById<LinearLayout>(R.id.i_p)

                DialogFactory.createCenteredDialog(currentActivity, dialogView, false, false, false, false, false, false, 0f, 508).apply {
                    content.setText(limitAction ?: currentActivity.getString(R.string.n0c, limitTime.toString()))
                    desc.setText(title ?: currentActivity.getString(R.string.n0i))
                    // The operation row only dismisses, which resolves the call with true.
                    operation.setOnClickListener {
                        dismiss()
                    }
                    show()
                    val eventBuilder = EventBuilder(AppUtils.unscramble("fcfvrleoli__aekade_e"))
                    eventBuilder.notifyTag(AppUtils.unscramble("e_otncneaivt"), AppUtils.unscramble("show"))
                    Logs.Defaults.flush(eventBuilder)
                    // Cancel is followed by dismiss, and both go through onFinish, whose isActive
                    // check lets the continuation resume only once.
                    setOnCancelListener { onFinish() }
                    setOnDismissListener { onFinish() }
                }
            } else null
            if (mDialog == null) {
                continuation.resume(false)
            }
        }
        Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("seeVFaaewvieD RaodnedrdFegkicCioreloeh"))
        return result
    }

    /**
     * With an activity and a missing permission, shows the permission dialog and parks the
     * continuation: cancel resolves false, dismiss resolves true unless something resolved it
     * first. Otherwise it resolves false and, if the permission is held, dismisses any leftover
     * dialog.
     */
    private suspend fun showPermissionDialog(controller: LiveDialogController): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val activity = controller.activity
            if (activity != null && !PermissionDialogs.hasPermission()) {
                controller.pendingResult = continuation
                controller.dialog = PermissionDialogs.show(REQUEST_CODE, activity, AppUtils.unscramble("oane_ppp"))
                PopupRecorder.record(20)
                // Clears pendingResult before resuming false, so a later permission result leaves
                // this continuation alone.
                controller.dialog?.setOnCancelListener {
                    controller.pendingResult = null
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
                // Forgets the reference and releases the coroutine; after a cancel it has already
                // been resumed with false.
                controller.dialog?.setOnDismissListener {
                    controller.dialog = null
                    // The identity check leaves pendingResult untouched when a newer call has
                    // already replaced it.
                    if (controller.pendingResult === continuation) {
                        controller.pendingResult = null
                    }
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                }
                //自动弹权限
                DeviceInfoReporter.reportOrigin(AppUtils.unscramble("SUtpart"))
            } else {
                // Covers a permission granted while an earlier dialog is still on screen.
                if (PermissionDialogs.hasPermission()) {
                    //对于权限已经获取，但是dialog没有消失的 这里需要销毁
                    controller.dialog?.dismiss()
                }
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        }
    }

    /**
     * Returns false when suspendCheck returns true or the user is a party anchor, then also
     * without an activity or when the user is not an interviewee. Otherwise it builds the popup
     * and suspends until the popup is dismissed, returning true.
     */
    suspend fun showDialogIfEligible(): Boolean {
        if (suspendCheck()) {
            Logger2.d(
                AppUtils.unscramble("GDgeiudQeuoleiau"),
                AppUtils.unscramble("Nhgrps o ooe nlrolvu t ysail.i nipovi aoegdod ensiweimdrav")
            )
            return false
        }
        val userinfo = UserSession.getUserInfo2()
        //啪啪厅主角色不允许弹窗
        if (userinfo != null && userinfo.isPartyAnchor) {
            Logger2.d(
                AppUtils.unscramble("GDgeiudQeuoleiau"),
                AppUtils.unscramble("Nhgrps ortcowv sifrh  yilpnsemaarnrg oe old.iyaanoio to")
            )
            return false
        }
        return suspendCoroutine { continuation ->
            val activity = activity

            //如果不是视频面试者，无需弹窗
            if (activity == null || !CommonHelpers.isInterviewee()) {
                continuation.resume(false)
            } else {
                //避免反复弹窗
                val dialog = greetingHolder
                // A popup still showing from an earlier call resolves this one false instead of
                // stacking a second.
                if (dialog?.dialog?.isShowing == true) {
                    continuation.resume(false)
                } else {
                    // The time is stored before the activity check, so it is written even when no
                    // popup appears.
                    PrefStore.prefs.putLong(System.currentTimeMillis(), AppUtils.unscramble("oamle_reyivt"))
                    // The new holder replaces the previous one in greetingHolder before any view
                    // is built.
                    val holder = DialogViewHolder()
                    greetingHolder = holder
                    val holderDialog = holder.dialog
                    if (holderDialog == null || !holderDialog.isShowing) {
                        if (ActivityUtils.isUnavailable(activity)) {
                            Logger2.d(AppUtils.unscramble("OalralgiDoeyv"), AppUtils.unscramble("svyon golltl.rgxae iwalaeOtihlDoec"))
                            continuation.resume(false)
                        } else {
                            Logger2.d(AppUtils.unscramble("OalralgiDoeyv"), AppUtils.unscramble("svyoODhlgawlaorie"))
                            val glideApp = InflaterProvider.from(activity)
                            val dialogView = glideApp.inflate(R.layout.p42, null)
                            holder.apply {
                                this.dialog = DialogFactory.createCenteredDialog(activity, dialogView, false, false, false, false, false, false, 0f, 508)
                                close = dialogView.findViewById(R.id.kyv)
                                detailContent = dialogView.findViewById(R.id.jmd)
                                statusTv = dialogView.findViewById(R.id.j38)
                                detailContent?.setOnClickListener {
                                    this.dialog?.dismiss()
                                }
                                // Dismissal is forwarded to the holder's onDismissListener, which
                                // is assigned only after show, so the listener in place at dismiss
                                // time decides the result.
                                this.dialog?.setOnDismissListener {
                                    onDismissListener?.onDismiss(it)
                                }
                                updateState()
                                statusTv?.setOnClickListener {
                                    this.dialog?.dismiss()
                                }
                                close?.setOnClickListener {
                                    this.dialog?.dismiss()
                                }
                                this.dialog?.show()
                            }
                            // Three state values are tagged on the event: the login screen state,
                            // the current AppState and the negation of SystemState.isActive.
                            val screenState = LoginState.getScreenState().toString()
                            val appState = AppState.current().toString()
                            val systemState = (!SystemState.isActive()).toString()
                            val eventBuilder = EventBuilder(AppUtils.unscramble("ps_ooit_rnssnmnoewirhu"))
                            eventBuilder.notifyTag(AppUtils.unscramble("lock"), screenState)
                            eventBuilder.notifyTag(AppUtils.unscramble("braugkodcn"), appState)
                            eventBuilder.notifyTag(AppUtils.unscramble("wwidon"), systemState)
                            Logs.Defaults.flush(eventBuilder)
                        }
                    }

                    //注册新的monitor
                    PopupRecorder.record(19)
                    // Registered whether or not a dialog was built; when the holder's dialog is
                    // dismissed, this resumes the call with true and clears greetingHolder.
                    greetingHolder?.onDismissListener = DismissResumeListener(continuation)
                }
            }
        }
    }

    /** The system's permission results go to EasyPermissions, which calls the callbacks below. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Passing this object lets EasyPermissions route results to onPermissionsGranted,
        // onPermissionsDenied and the rationale callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Rationale outcomes are only logged and resolve no continuation.
     */
    override fun onRationaleAccepted(i: Int) {
        Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("oiepnnc:atteodcAealR") + i)
    }

    override fun onRationaleDenied(i: Int) {
        Logger2.d(AppUtils.unscramble("GDgeiudQeuoleiau"), AppUtils.unscramble("oieealdontiaRnne:D") + i)
    }

    /**
     * Clears the field before resuming, and drops a continuation that is no longer active, such as
     * one whose coroutine was cancelled.
     */
    private fun resumePendingResult(value: Boolean) {
        val pending = pendingResult ?: return
        pendingResult = null
        if (pending.isActive) {
            pending.resume(value)
        }
    }

    /**
     * Granted result for our request code; it is reported and releases any parked continuation
     * with true.
     */
    override fun onPermissionsGranted(i: Int, list: MutableList<String>) {
        // Results for any other request code are ignored.
        if (REQUEST_CODE == i) {
            Logger2.log(
                AppUtils.unscramble("GDgeiudQeuoleiau"),
                AppUtils.unscramble("omonnsD:sireidsneeiP") + i + AppUtils.unscramble(",mepr: s") + list
            )
            DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("SUtpart"), AppUtils.unscramble("Getdanr"))
            resumePendingResult(true)
        }
    }

    /**
     * A denial is reported and resolves the parked call with false; if
     * PermissionDialogs.needsRequest is true, showPermissionDialog is launched again in the
     * activity's lifecycle scope, and its result goes unused.
     */
    override fun onPermissionsDenied(i: Int, list: MutableList<String>) {
        if (REQUEST_CODE == i) {
            Logger2.log(
                AppUtils.unscramble("GDgeiudQeuoleiau"),
                AppUtils.unscramble("omonnsD:sireidsneeiP") + i + AppUtils.unscramble(",mepr: s") + list
            )
            DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("SUtpart"), AppUtils.unscramble("Ddeien"))
            resumePendingResult(false)
            if (PermissionDialogs.needsRequest()) {
                activity?.lifecycleScope?.launch {
                    showPermissionDialog(this@LiveDialogController)
                }
            }
        }
    }

    // 入队外部事件
    fun enqueue(event: LookupKey) {
        // Appended first, so a drain loop that is already running picks it up without a new job.
        pendingEvents += event
        //任务已经执行完,需要重新创建
        val currentJob = job
        // A new drain job starts when none exists yet or the previous one has completed; while it
        // runs, it picks up this event itself.
        if (currentJob == null || currentJob.isCompleted) {
            // Runs on the main dispatcher in the activity's lifecycle scope; with no activity,
            // newJob is null and the key waits in the queue until a later enqueue starts a job.
            val newJob = activity?.lifecycleScope?.launch {
                withContext(Dispatchers.Main) {
                    while (pendingEvents.isNotEmpty()) {
                        // Each show call suspends until its popup closes, so only one popup is
                        // shown at a time; keys of any other type are dropped.
                        when (val next = pendingEvents.removeAt(0)) {
                            is LookupKey.TripleKey -> showGameDialog(this@LiveDialogController, next)
                            is LookupKey.SingleKey -> showGuideDialog(this@LiveDialogController, next)
                            else -> Unit
                        }
                    }
                }
            }
            // The previous job here is either null or already completed, so it is replaced without
            // interrupting a popup.
            job?.cancel()
            job = newJob
        }
    }

}
