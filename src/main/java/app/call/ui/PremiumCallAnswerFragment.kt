/*
 * Gives the premium variant of the incoming-call screen by supplying its layout. It also shows a
 * pulsing premium image, but only when a key check passes, extraInfo asks for the protruding style
 * and the activity is still alive. onInit may start the connecting ringtone, depending on the view
 * model's retryCount, and sends one analytics report. acceptsEvent accepts three categories and
 * handles two events. onDestroy stops the pulse before the base teardown.
 */
package app.call.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import app.analytics2.EventBuilder
import app.image.ImageLoader
import app.log.Reporter
import app.sound.CallSoundNotifier
import app.storage.ActivityUtils
import app.ui2.ViewHelper
import app.util3.KeyCodes
import app.util3.Logger2 as Logger
import app.util.StringDecoder
import com.normetra.app.live.R
import com.netease.nim.base.common.sound.AVChatSoundPlayer

class PremiumCallAnswerFragment : CallAnswerFragment() {

    var premiumView: ImageView? = null
    /**
     * Inflated by the base onLaunch into its container.
     */
    override fun getLayoutRes(): Int = R.layout.p2u

    override fun onCreated() {
        super.onCreated()

        premiumView = rootView?.findViewById(R.id.kvi)

        // Each of the three guards returns early and leaves the premium view in its layout state.
        if (!KeyCodes.anyTargetKey(6)) return

        val extraInfo = content?.extraInfo
        if (extraInfo == null || !extraInfo.premiumStyleProtrude) return

        if (ActivityUtils.isFinishingOrDestroyed(activity)) return

        premiumView?.let {
            Logger.log(premiumLogTag, StringDecoder.decode("slnwAFmhsioah"))
            ImageLoader.loadResource(activity!!, it, R.mipmap.mnl)

            ViewHelper.show(it)

            // Cancels any earlier animator so that repeated onCreated calls do not stack endless
            // animations.
            pulseAnimator?.cancel()
            // Runs the values 1, 0.5, 1 over 1000 ms, plays them back in reverse on each repeat
            // and never stops until onDestroy cancels it.
            val animator = ObjectAnimator.ofFloat(it, StringDecoder.decode("alhap"), 1f, 0.5f, 1f)
            animator.duration = 1000
            animator.repeatMode = ValueAnimator.REVERSE
            animator.repeatCount = ValueAnimator.INFINITE
            animator.start()
            pulseAnimator = animator
        }
    }

    override fun onInit() {
        super.onInit()
        // && binds tighter than ||, and ?. yields null for a missing view model, so the ringtone
        // plays exactly when retryCount is 4130 or 4132.
        if (callViewModel != null && callViewModel?.retryCount == 4130 || callViewModel?.retryCount == 4132) {
            CallSoundNotifier.playRingtone(content?.channelName, AVChatSoundPlayer.RingerTypeEnum.CONNECTING)
        }

        // Sent once per onInit, with two fixed string parameters next to the channel and tag id.
        val event = EventBuilder(StringDecoder.decode("benccnfo_on_tmee_oaectlnclorp"))
        event.putParam(StringDecoder.decode("ci_dath"), content?.channelName)
        event.putParam(StringDecoder.decode("ctdali_a_gl"), content?.extraInfo?.callTagId)
        event.putParam(StringDecoder.decode("icgo_nisnmi"), StringDecoder.decode("fasel"))
        event.putParam(StringDecoder.decode("ic_rosnha"), StringDecoder.decode("true"))

        Reporter.Logs.flush(event, false, 3)
    }

    override fun onDestroy() {
        pulseAnimator?.cancel()
        pulseAnimator = null

        premiumView?.animate()?.cancel()

        super.onDestroy()
    }

    /**
     * logEvent sees every input. Any other category returns false before the event is checked; for
     * example, "all" with "connectSuccess" hides the connecting view and returns true.
     */
    override fun acceptsEvent(category: String, event: String, arg: Any?): Boolean {
        logEvent(category, event, arg)

        if (category != "outgoing" && category != "before_connect" && category != "all") {
            return false
        }

        when (event) {
            "connectSuccess" -> {
                connectingView?.visibility = View.GONE
            }
            "beforeConnectSwitchVideoPreviewView" -> {
                onEvent(StringDecoder.decode("vieod"), StringDecoder.decode("shoiecPwieVVvtedwwieir"), true)
            }
            else -> return false
        }

        return true
    }

    /**
     * Set in onCreated and cancelled and cleared in onDestroy.
     */
    var pulseAnimator: ObjectAnimator? = null
    val premiumLogTag = StringDecoder.decode("AroamnoilnhnongpOlcCtteuCog")
}
