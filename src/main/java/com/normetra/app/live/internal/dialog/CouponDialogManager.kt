/*
 * Fetches the user's coupons, caches them with absolute expiry times, and shows two kinds of
 * coupon dialog. fetchCoupons takes one reply from the repository stream on the IO dispatcher and
 * fills cachedCoupons, which findValidCoupon then reads; showFirstValidCoupon runs a fetch and
 * then the expiring-coupon reminder on the main dispatcher. The flags are state shared between the
 * dialogs: dialogShowing is raised by an automatic reminder and dialogShown by showCouponDialog,
 * and either one can suppress later reminders. Click handlers, the countdown and the animations
 * run in the activity's lifecycle coroutine scope.
 */
package com.normetra.app.live.internal.dialog

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.coupon.CouponMapper
import coupon.CouponRepository
import app.live.model.firstReply
import app.coupon2.CouponDetailList2
import app.coupon2.EmptyMessage
import app.events4.EventReporter
import kotlinx.coroutines.android.awaitFrame
import app.image.ImageLoader
import app.live.model.Failure
import app.live.model.Result2
import app.live.model.Success
import app.model6.MessageEnvelope
import app.torraren.reward.PayLauncher
import app.model5.RequestOptions
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.util3.AppUtils
import app.util3.CountdownTimers
import app.util3.DialogFactory
import app.util3.Logger2
import app.util3.setDebouncedClick
import com.airbnb.lottie.LottieAnimationView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.repository.repo.coupon.CouponInfo
import com.normetra.lib.images.InflaterProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CouponDialogManager {

    /**
     * Groups the views that the logo click actions and CouponAnimListener work on, so that one
     * object can be passed to each of them.
     */
    data class CouponDialogViews(
        val layoutTop: ConstraintLayout,
        val layoutBottom: ConstraintLayout,
        val animationView: LottieAnimationView,
        val titleView: TextView,
        val subtitleView: TextView
    )

    /**
     * Raised only when an automatic reminder is actually shown; while it is true, later automatic
     * reminders return early, but user-initiated ones still open.
     */
    var dialogShowing = false
    /**
     * Set by showCouponDialog once its dialog is shown; while it is true, showExpiringCouponDialog
     * returns early for every caller, user-initiated or not.
     */
    @JvmField
    var dialogShown = false
    /**
     * The list last mapped by fetchCoupons; it stays null until the first successful fetch, and a
     * failed fetch leaves it unchanged.
     */
    var cachedCoupons: ArrayList<CouponInfo>? = null

    /**
     * Example: a coupon fetched at time T with validSeconds 600 has localValidTs T+600000, so at
     * T+700000 it is skipped; returns null when nothing has been cached.
     */
    fun findValidCoupon(): CouponInfo? {
        return cachedCoupons?.firstOrNull { detail ->
            detail.validSeconds > 0 && (detail.localValidTs - System.currentTimeMillis()) > 0
        }
    }

    /**
     * Nothing is shown when showExpiring is false, when the context is null or when no coupon
     * qualifies, but the fetch still runs and refreshes the cache.
     */
    suspend fun showFirstValidCoupon(context: FragmentActivity?, showExpiring: Boolean) {
        val coupons = fetchCoupons()
        // Picks using only the server's relative validSeconds; the five-minute window is checked
        // later, in showExpiringCouponDialog.
        val firstValid = coupons?.firstOrNull { detail -> detail.validSeconds > 0 } ?: return
        if (context == null) return
        withContext(Dispatchers.Main) {
            if (showExpiring) {
                showExpiringCouponDialog(context, firstValid, false, null)
            }
        }
    }

    suspend fun fetchCoupons(): List<CouponInfo>? {
        val source: CouponRepository = CouponMapper.lazyMapper.value
        val flow: Flow<MessageEnvelope<CouponDetailList2>> = source.service.streamRecords(
            EmptyMessage(), source.requestParam, null, null, RequestOptions.MIDDLE, AppUtils.unscramble("")
        )
        // Only the first reply of the stream is used, and it is collected on the IO dispatcher.
        val result: Result2<CouponDetailList2> = withContext(Dispatchers.IO) { flow.firstReply { it } }
        val mapped: Result2<List<CouponInfo>> = when (result) {
            is Success -> {
                val data: CouponDetailList2 = result.value
                val coupons = data.coupon_detail_list.mapTo(ArrayList()) { detail ->
                    val coupon = CouponMapper.toCouponInfo(detail)
                    // The server sends a relative lifetime; store it as an absolute expiry time.
                    if (detail.validSeconds > 0) {
                        // Example: validSeconds 300 fetched at time T gives localValidTs T+300000.
                        // Coupons with no positive lifetime keep whatever value the mapper set.
                        coupon.localValidTs = detail.validSeconds * 1000L + System.currentTimeMillis()
                    }
                    coupon
                }
                // The cache is replaced only on success.
                cachedCoupons = coupons
                Success(coupons, result.timestamp, result.headers)
            }
            // Result2 has only these two kinds, so anything that is not a Success is a Failure.
            else -> Failure((result as Failure).cause)
        }
        return mapped.value()
    }

    /**
     * Shows the countdown reminder for one coupon. userInitiated skips the timing and already-open
     * checks, changes the event name and disables the payment launch on confirm; onDismiss runs
     * only from the close button.
     */
    fun showExpiringCouponDialog(activity: FragmentActivity, coupon: CouponInfo, userInitiated: Boolean, onDismiss: (() -> Unit)?) {
        // Integer division truncates: 299.9 s remaining gives 299.
        val validSeconds = (coupon.localValidTs - System.currentTimeMillis()) / 1000
        // The automatic reminder is shown once, and only within the last five minutes of validity.
        if (!userInitiated && (dialogShowing || validSeconds < 0L || validSeconds >= 301L) || dialogShown) {
            Logger2.d(
                AppUtils.unscramble("xoEasei-ggnhDdlgoGl"),
                AppUtils.unscramble("fatP:mmoynre") + userInitiated + AppUtils.unscramble(",hg:weSog") + dialogShown +
                    AppUtils.unscramble(",ha:whSos") + dialogShowing
            )
            return
        }
        val dialogView = InflaterProvider.from(activity).inflate(R.layout.p6b, null as ViewGroup?)
        val eventName = AppUtils.unscramble(if (userInitiated) "rrhcaeeg" else "oterh")
        val dialog = DialogFactory.createCenteredDialog(activity, dialogView, false, false, false, false, false, false, 0.0f, 220)
        val title = dialogView.findViewById<TextView>(R.id.jev)
        val countdown = dialogView.findViewById<TextView>(R.id.j44)
        val closeButton = dialogView.findViewById<ImageView>(R.id.kyv)
        val confirmButton = dialogView.findViewById<TextView>(R.id.jc1)
        dialog.setCanceledOnTouchOutside(true)
        // Only showing the dialog, raising the flag and the show event depend on this check; the
        // views, listeners and timer below are set up either way.
        if (!ActivityUtils.isDestroyed(activity)) {
            if (!userInitiated) dialogShowing = true
            dialog.show()
            EventReporter.reportFromEvent(AppUtils.unscramble("show"), eventName)
        }
        title.text = coupon.currencySymbol + coupon.amount
        // The gradient is applied only after the next frame, once the dialog has been shown.
        activity.lifecycle.coroutineScope.launch {
            awaitFrame()
            ViewHelper.setGradientColors(title, R.color.cx4, R.color.cv9)
        }
        // The close button calls onDismiss before dismissing, and the confirm button does not call
        // it at all.
        closeButton.setDebouncedClick {
            EventReporter.reportFromEvent(AppUtils.unscramble("clseo"), eventName)
            onDismiss?.invoke()
            dialog.dismiss()
        }
        confirmButton.setDebouncedClick {
            EventReporter.reportFromEvent(AppUtils.unscramble("clcki"), eventName)
            dialog.dismiss()
            if (!userInitiated) {
                // Payment is launched only for automatic reminders; a user-initiated confirm just
                // closes the dialog.
                PayLauncher.startPayment(activity, PayExtraInfo(coupon = coupon), EventScene.LoseEggCouponAct, null)
            }
        }
        // Counts down from the truncated remaining seconds in the activity's scope, and the text
        // is updated only for values of zero or more.
        val timer = CountdownTimers.launchFlowWithCallbacks(validSeconds.toInt(), activity.lifecycle.coroutineScope, { seconds ->
            if (seconds as Int >= 0) {
                countdown.text = UiUtils.formatSeconds(seconds)
            }
        }, null, 16)
        // Cancels the countdown on any kind of dismissal, including a touch outside, so it does
        // not keep running after the dialog is gone.
        dialog.setOnDismissListener {
            timer.cancel(null)
        }
    }

    /**
     * Builds and shows the main coupon dialog. The continuation is handed to the dismiss listener
     * and resumed with false directly only when the activity is already destroyed.
     */
    fun showCouponDialog(activity: FragmentActivity, continuation: Continuation<Boolean>?, coupon: CouponInfo) {
        val dialogView = InflaterProvider.from(activity).inflate(R.layout.p6d, null as ViewGroup?)
        val dialog = DialogFactory.createCenteredDialog(activity, dialogView, false, false, false, false, false, false, 0f, 476)
        val layoutTop = dialogView.findViewById<ConstraintLayout>(R.id.kbo)
        val layoutBottom = dialogView.findViewById<ConstraintLayout>(R.id.kb1)
        val headerImage = dialogView.findViewById<ImageView>(R.id.ky_)
        val closeButton = dialogView.findViewById<ImageView>(R.id.kyv)
        val closeWithLogButton = dialogView.findViewById<ImageView>(R.id.i3a)
        val payButton = dialogView.findViewById<ImageView>(R.id.i3o)
        val logo1 = dialogView.findViewById<LottieAnimationView>(R.id.iem)
        val logo2 = dialogView.findViewById<LottieAnimationView>(R.id.ieu)
        val logo3 = dialogView.findViewById<LottieAnimationView>(R.id.ieo)
        val logo4 = dialogView.findViewById<LottieAnimationView>(R.id.iee)
        val amount = dialogView.findViewById<TextView>(R.id.jev)
        val code = dialogView.findViewById<TextView>(R.id.j46)
        // logo4 is not made clickable; it is the shared animation that the click actions and
        // playCouponAnimation prepare and reveal.
        val views = CouponDialogViews(
            layoutTop = layoutTop,
            layoutBottom = layoutBottom,
            animationView = logo4,
            titleView = amount,
            subtitleView = code
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener(TagCancelDismissListener(code, continuation))
        ImageLoader.loadResource(activity, headerImage, R.mipmap.mg4)
        logo1.setAnimation(R.raw.nmy)
        logo2.setAnimation(R.raw.nmy)
        logo3.setAnimation(R.raw.nmy)
        // The source tag depends on whether a caller is waiting on the continuation, and it goes
        // to every click handler and to the show event.
        val unscrambledCode = AppUtils.unscramble(if (continuation != null) "acnapoipitl" else "a_uesrenomtcf")
        payButton.setDebouncedClick(EggCouponPayClickListener(unscrambledCode, dialog, activity, coupon))
        closeButton.setDebouncedClick(CloseButtonClickListener(unscrambledCode, activity, dialog))
        closeWithLogButton.setDebouncedClick(CloseWithLogAction(unscrambledCode, activity, dialog))
        // The three tappable logos share one animation resource and the same views bundle, but
        // each one gets its own action class.
        logo1.setDebouncedClick(CouponClickAction(activity, logo1, views, coupon, unscrambledCode))
        logo2.setDebouncedClick(CouponClickAction2(activity, logo2, views, coupon, unscrambledCode))
        logo3.setDebouncedClick(CouponClickAction3(activity, logo3, views, coupon, unscrambledCode))
        if (!ActivityUtils.isDestroyed(activity)) {
            EventReporter.reportFromAlt(AppUtils.unscramble("show"), unscrambledCode)
            dialogShown = true
            dialog.show()
            // Waits a frame after show() before revealing logo4.
            activity.lifecycle.coroutineScope.launch {
                revealCouponAnimation(logo4)
            }
        } else {
            // On a destroyed activity the dialog is never shown, so the waiting caller is resumed
            // with false here.
            continuation?.resume(false)
        }
    }

    /** Shows the shared animation once the shown dialog has drawn its first frame. */
    private suspend fun revealCouponAnimation(animation: LottieAnimationView) {
        awaitFrame()
        ViewHelper.show(animation)
    }

    /**
     * Prepares the shared animation view, plays the tapped logo's animation and attaches
     * CouponAnimListener, which receives the views, coupon and source tag.
     */
    fun playCouponAnimation(animation: LottieAnimationView, views: CouponDialogViews, coupon: CouponInfo, activity: FragmentActivity, source: String) {
        ViewHelper.prepareAnimation(views.animationView)
        // Raising the elevation draws the tapped logo above its siblings while it plays.
        animation.setElevation(1.0f)
        animation.playAnimation()
        animation.addAnimatorListener(CouponAnimListener(views, coupon, activity, source))
    }
}
