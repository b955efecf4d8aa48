/*
 * Presents a floating sign-in entry over this view and keeps its animation in step with server
 * state. The entry is refreshed 2 s after attach and whenever the event bus delivers a Coordinate,
 * a checked-in SignInStatus or a successful PayFinishEvent. Every refresh fetches the summary on
 * Dispatchers.IO, then on the main thread stores the ActionLink in pendingPopup and picks an
 * animation source from its action_type. It then reports a show event and opens the lazily built
 * popup if it is not already showing.
 */
package app.live.signin

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import activity.redirect.ActionLink
import app.base.LifecycleAttachedView
import app.builder.Options
import app.builder.ViewOptions
import app.display.AnimMode
import app.display.Direction
import app.render.ViewRenderer
import app.call.state.PayFinishEvent
import app.core.App
import app.events4.EventReporter
import app.events5.Subscribe as RegisterEventBus
import app.live.model.Failure
import app.live.model.Success
import app.live.remote.ProfileLocator
import collections.MapAppender
import app.storage.ActivityUtils
import app.storage.UiUtils
import app.ui2.ViewHelper
import app.ui3.ActionClickListener2
import app.util3.Logger2
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.internal.widget.SignInEnterView
import com.normetra.app.live.lib_commons.model.signin.SignInStatus
import com.normetra.app.live.lib_commons.widget.AnimEffectView
import geometry.Coordinate
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class SignInEnterPresenter(view: View, lifecycleOwner: LifecycleOwner) :
    LifecycleAttachedView(view, lifecycleOwner, true) {
    /**
     * Written only on the main thread after a fetch that returns a non-blank action_type while the
     * activity is alive. It stays null until then and is overwritten by each such refresh.
     */
    var pendingPopup: ActionLink? = null
    /**
     * Becomes true just before the first show() call and is never set back to false in this class.
     */
    var popupShown: Boolean = false
    /**
     * Built on first access from either popupDialog or a refresh. Both the popup and the animation
     * code then use this same instance.
     */
    private val enter: SignInEnterView by lazy {
        SignInEnterView(
            activity
        )
    }

    // floating window that hosts the sign-in entry, attached to this view
    private val popupDialog: ViewRenderer by lazy {
        // Each setting is applied to the builder before copyOptions(), so the created renderer
        // sees only the final values.
        val builder = ViewOptions.ViewOptionsBuilder()

        builder.endDistance = UiUtils.dpToPxFloat(1)
        builder.startDistance = UiUtils.dpToPxFloat(-87)
        builder.requestCode = 0
        builder.view = enter
        builder.dismissOnTap = true
        builder.direction = Direction.LEFT_OR_BOTTOM
        builder.resetThreshold()
        builder.cancelable = true
        builder.swipeType = AnimMode.Normal
        builder.resetDistance()
        builder.autoStart = true
        // Clicks on the popup go to an ActionClickListener2 that holds this presenter and the
        // argument 1.
        Options.OptionsBuilder.applyClickListener(builder, ActionClickListener2(this, 1))
        // The copy is cast to ViewOptions and attached under this.view, so this.view must be a
        // ViewGroup. Otherwise the `as` cast throws ClassCastException on the first getPopup().
        val v = (builder.copyOptions() as ViewOptions)
            .createForGroup(this.view as ViewGroup)
        v
    }

    override fun bindView(view: View?) {
    }

    override fun onAttached() {
        val scope = lifecycleOwner.lifecycleScope
        scope.launch {
                // The 2000 ms delay runs in lifecycleScope, so the first refresh is skipped if the
                // lifecycle is destroyed before it ends.
                delay(2000)
                refreshSignInStatus()
            }
    }

    override fun onDetached() {
        Logger2.log(
            unscramble("IMErraolenmPeCgloanti"),
            unscramble("otDyonsre")
        )
    }

    /**
     * Any Coordinate posted on the bus triggers a full refresh. The handler runs on the main
     * thread, but the fetch itself moves to IO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLowPriceFirstCharge(coordinate: Coordinate) {
        Logger2.log(
            unscramble("IMErraolenmPeCgloanti"),
            unscramble("RsPFCenrwiavfrs eihtorer=tLeehegc") + coordinate
        )
        refreshSignInStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInStatusEvent(status: SignInStatus) {
        Logger2.log(
            unscramble("IMErraolenmPeCgloanti"),
            unscramble("onavicnns kittIIeeSsSnghEuC=tn") + status.isCheckIn
        )

        //签到成功之后，重新获取状态
        if (status.isCheckIn) {
            // A status whose isCheckIn is false is only logged.
            refreshSignInStatus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(paySuccess: PayFinishEvent) {
        Logger2.log(
            unscramble("IMErraolenmPeCgloanti"),
            unscramble("pcE tuvvysectSesa=enne") + paySuccess
        )

        // A PayFinishEvent with success false is only logged.
        if (paySuccess.success) {
            refreshSignInStatus()
        }
    }

    /**
     * The first call creates popupDialog, and with it the entry view.
     */
    fun getPopup(): ViewRenderer {
        return popupDialog
    }

    /** The sign-in entry view that this presenter animates (LiveTabFragment stops its animation). */
    fun getEnterView(): SignInEnterView = enter

    /**
     * Each call launches its own coroutine, so overlapping calls can each post UI work. The
     * isShowing check keeps show() from running while the popup is already showing.
     */
    fun refreshSignInStatus() {
        // The fetch runs on Dispatchers.IO, and all view work is posted to App.mainHandler.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val profileLocator = ProfileLocator.remote
            val result = profileLocator.fetchSummary()
            // Any result that is neither Success nor Failure is ignored.
            if (result is Success<*>) {
                // The cast allows null, but a non-null value that is not an ActionLink throws
                // ClassCastException.
                val actionLink = result.value as ActionLink?
                Logger2.log(
                    unscramble("IMErraolenmPeCgloanti"),
                    unscramble("gmetePA=aiocenLPoHgt") + actionLink
                )
                // The posted block is not cancelled with lifecycleScope, so it rechecks the
                // activity itself before touching views.
                App.mainHandler.post {
                    // A null link or one whose action_type is blank only logs, and the current
                    // popup state is left as it is.
                    if (actionLink != null && actionLink.action_type.isNotBlank()) {
                        if (!ActivityUtils.isDestroyed(activity)
                        ) {
                            Logger2.log(
                                unscramble("IMErraolenmPeCgloanti"),
                                unscramble("sncwnE areoth") + actionLink
                            )
                            pendingPopup = actionLink
                            var resId: Int?
                            val actionType = actionLink.action_type
                            // Maps known action_type values to bundled raw animations. Two keys
                            // share R.raw.njd, and any other value gives null.
                            when (actionType) {
                                unscramble("crm0_o_am") -> resId = R.raw.nj9

                                unscramble("crmn_o_am") -> resId = R.raw.nje

                                unscramble("or_acen") -> resId = R.raw.njd

                                unscramble("puay_attel_nbr") -> resId = R.raw.njb

                                unscramble("nlhorg_ecamerra") -> resId = R.raw.njd

                                unscramble("c_ceknhi") -> resId = R.raw.nj8

                                else -> resId = null
                            }

                            // The url is chosen by comparing action_type with a plain literal. The
                            // else-if branch below then depends on that url's length.
                            val url =
                                if (actionLink.action_type == "monthly_card_entry") unscramble("aavancg/idavn_tsirem_ap.cinrn_em") else unscramble(
                                    ""
                                )
                            // The bundled resource wins first, then the url effect in effectView,
                            // and last the link's res_url loaded into animationView. For example,
                            // a key matched in the when shows animationView with that raw file,
                            // and effectView is hidden.
                            if (resId != null) {
                                enter.animationView.setAnimation(resId)
                                ViewHelper.hide(enter.effectView)
                                ViewHelper.show(enter.animationView)
                            } else if (url.length > 0) {
                                ViewHelper.hide(enter.animationView)
                                ViewHelper.show(enter.effectView)
                                // The effect is keyed by the url's hashCode as a string, plus the
                                // cache key that AnimEffectView derives from the url.
                                enter.effectView.startPlayback(
                                    1,
                                    url.hashCode().toString(), AnimEffectView.CacheKeys.forUrl(url), true
                                )
                            } else {
                                enter.animationView.setAnimationFromUrl(actionLink.res_url)
                                ViewHelper.hide(enter.effectView)
                                ViewHelper.show(enter.animationView)
                            }
                            // This runs on all three branches, including the effect branch where
                            // animationView has just been hidden.
                            enter.animationView.playAnimation()
                            // The reported code comes from SignInEnterView.CodeMapper applied to
                            // the same action_type.
                            EventReporter.reportPenEvent(
                                unscramble("show"),
                                SignInEnterView.CodeMapper.mapCode(
                                    actionLink.action_type
                                )
                            )

                            // A fresh close listener is installed on every successful refresh,
                            // replacing the previous one.
                            enter.setInCloseClick(SignInCloseClickListener(this@SignInEnterPresenter))
                            // show() is called only while the popup is not showing, and popupShown is set
                            // only on that path.
                            if (!getPopup().isShowing) {
                                popupShown = true
                                getPopup().show()
                                Logger2.log(
                                    unscramble("IMErraolenmPeCgloanti"),
                                    unscramble("sEhwPo")
                                )
                            }
                        } else {
                            Logger2.log(
                                unscramble("IMErraolenmPeCgloanti"),
                                unscramble("snctoaewennhrrt rEu")
                            )
                        }
                    } else {
                        Logger2.log(
                            unscramble("IMErraolenmPeCgloanti"),
                            unscramble("snctoaewennhrrt rEu")
                        )
                    }
                }
            }
            // A Failure that holds a CancellationException, as raised when lifecycleScope cancels
            // the coroutine, is dropped silently. Any other cause is passed to MapAppender.append
            // with Logger2 and the same tag.
            if (result is Failure<*>) {
                val e = result.cause
                if (e !is CancellationException) MapAppender.append(
                    "gmete=eLnrPcroiePoAHr tgoa",
                    StringBuilder(),
                    e,
                    Logger2,
                    unscramble("IMErraolenmPeCgloanti")
                )
            }
        }
    }
}
