/*
 * A call-waiting fragment that binds its views in onCreated, starts the ringtone and logs a call
 * event in onInit, and changes those views in acceptsEvent according to each incoming action.
 * onInit and acceptsEvent only reach the views through safe calls, so anything not yet bound is
 * skipped rather than failing. The connected flag links two actions: once the connect-success
 * action sets it, the later display action leaves the views unchanged. The retry listener
 * throttles taps on its view with a posted runnable.
 */
package app.call.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import app.analytics2.EventBuilder
import app.events4.EventReporter
import app.analytics2.ListAppender
import app.log.Logs
import app.sound.CallSoundNotifier
import app.util3.AppUtils
import app.util3.ToastUtils
import com.normetra.app.live.R
import androidx.core.content.ContextCompat
import app.util3.AppResources
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class CallWaitingView : CallAnswerFragment() {

    /**
     * Holds the clicked view and the fragment so onClick can read a string from the fragment's
     * activity and toggle the view's clickability.
     */
    class RetryClickListener(
        val clickedView: View, val callWaitingView: CallWaitingView,
    ) : View.OnClickListener {

        /**
         * Posted by onClick to make the view clickable again.
         */
        class ReenableClickRunnable(val clickedView: View) : Runnable {
            override fun run() {
                clickedView.isClickable = true
            }
        }

        override fun onClick(view: View) {
            // Taps are ignored until the runnable posted below runs, so a tap at 0 ms blocks
            // further taps until about 600 ms later.
            clickedView.isClickable = false
            // Uses a decoded literal instead of the string resource when the fragment has no
            // activity.
            ToastUtils.showShort(callWaitingView.activity?.getString(R.string.s9d) ?: AppUtils.decode(""))
            EventReporter.reportAreaEmpty(AppUtils.decode("arlbwal_weansnuoel"))
            clickedView.postDelayed(ReenableClickRunnable(clickedView), 600L)
        }

    }

    init {
        AppUtils.decode("ArDtCCncccCmtaileFoohepeaoltnneIon")
    }

    /**
     * Atomic flag that the connect-success action sets; while true, the display action returns
     * early.
     */
    val connected = AtomicBoolean(false)

    /**
     * Filled in onCreated; each stays null if the layout lacks its id.
     */
    var clickView: View? = null
    var avatarImage: ImageView? = null
    var statusText: TextView? = null
    var nameText: TextView? = null
    var iconImage: ImageView? = null
    var container: ConstraintLayout? = null
    var svgaView: SVGAImageView? = null
    var randomMatchBadge: ImageView? = null

    override fun getLayoutRes(): Int {
        return R.layout.p2n
    }

    override fun onCreated() {
        super.onCreated()
        clickView = rootView?.findViewById(R.id.k7a)
        // The !! only runs when clickView is non-null, because the safe call skips the whole
        // expression otherwise.
        clickView?.setOnClickListener(RetryClickListener(clickView!!, this))
        statusText = rootView?.findViewById(R.id.k79)
        avatarImage = rootView?.findViewById(R.id.k7d)
        nameText = rootView?.findViewById(R.id.k7i)
        iconImage = rootView?.findViewById(R.id.k7c)
        svgaView = rootView?.findViewById(R.id.k7h)
        container = rootView?.findViewById(R.id.k78)
        randomMatchBadge = rootView?.findViewById(R.id.k7f)
    }

    override fun onReady() {
        super.onReady()
        onEvent(AppUtils.decode("vieod"), AppUtils.decode("shoiecPwieVVvtedwwieir"), true)
    }

    override fun onInit() {
        super.onInit()
        // Channel name may be null when content is absent.
        CallSoundNotifier.playRingtone(content?.channelName, AVChatSoundPlayer.RingerTypeEnum.RING)

        // Channel name and call tag may be null, and are put into the event as they are.
        val event = EventBuilder(AppUtils.decode("benccnfo_on_tmee_oaectlnclorp"))
        event.put(AppUtils.decode("ci_dath"), content?.channelName)
        event.put(AppUtils.decode("ctdali_a_gl"), content?.extraInfo?.callTagId)
        // The helper adds one parameter itself and returns the key for the next one
        event.put(ListAppender.append("true", event, AppUtils.decode("icgo_nisnmi"), "ic_rosnha"), AppUtils.decode("true"))
        Logs.send(event, false, 3)

        // Runs only when an activity is attached; the coroutine is tied to that activity's
        // lifecycle scope.
        activity?.let { it.lifecycle.coroutineScope.launch(block = ProfileBinder(this, null) as suspend CoroutineScope.() -> Unit) }
        EventReporter.reportAreaEmpty(AppUtils.decode("show"))
        // Only an explicit true shows the badge; null content or extra info hides it.
        randomMatchBadge?.visibility = if (content?.extraInfo?.randomMatch == true) View.VISIBLE else View.GONE
    }

    /**
     * Logs every call first, then rejects any type other than the three listed. Returns true for a
     * handled action and false for any other action, so a known type with an unknown action still
     * yields false.
     */
    override fun acceptsEvent(type: String, action: String, data: Any?): Boolean {
        logEvent(type, action, data)
        if (type != "incoming" && type != "before_connect" && type != "all") return false
        when (action) {
            AppUtils.decode("arnwes") -> {
                connectingView?.visibility = View.GONE
                EventReporter.reportAreaEmpty(AppUtils.decode("aroewaws_lnl"))
            }
            AppUtils.decode("hpagun") -> {
                EventReporter.reportAreaEmpty(AppUtils.decode("hu_pnga"))
            }
            AppUtils.decode("heCcBoirteeendonf") -> {
                connectingView?.visibility = View.GONE
            }
            AppUtils.decode("cccnuocessnSet") -> {
                connectingView?.visibility = View.GONE
                connected.set(true)
            }

            // With data true the answer button is shown and the click view and animation are
            // hidden. False reverses this, and any other value only makes the container visible.
            AppUtils.decode("heDteaaeRneotesFnclicultd") -> {
                if (connected.get()) return true
                container?.visibility = View.VISIBLE
                if (data == true) {
                    answerButton?.visibility = View.VISIBLE
                    clickView?.visibility = View.INVISIBLE
                    container?.background = activity?.let { ContextCompat.getDrawable(it, R.drawable.hkf) }
                    svgaView?.visibility = View.GONE
                    statusText?.text = activity?.getString(R.string.s_s)
                    // The left icon is loaded only when the activity's resources are available;
                    // otherwise the drawables are cleared.
                    statusText?.setCompoundDrawablesWithIntrinsicBounds(
                        if (activity?.resources != null) AppResources.getDrawable(R.mipmap.mtr) else null,
                        null, null, null)
                } else if (data == false) {
                    answerButton?.visibility = View.INVISIBLE
                    clickView?.visibility = View.VISIBLE
                    container?.background = activity?.let { ContextCompat.getDrawable(it, R.drawable.hkh) }
                    svgaView?.visibility = View.VISIBLE
                    statusText?.text = activity?.getString(R.string.s9e)
                    statusText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            else -> return false
        }
        return true
    }

}
