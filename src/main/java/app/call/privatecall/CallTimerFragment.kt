/*
 * Base fragment for a timed call screen that wires a call-to-action button to a confirmation
 * dialog and reports analytics for each outcome. onLaunch must run first: it needs rootView,
 * registers with EventBus and inflates the subclass layout into a container. onDestroy undoes that
 * work by unregistering, stopping the chronometer and dismissing any open dialog.
 */
package app.call.privatecall

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import app.analytics2.EventBuilder
import app.base.FragmentBridge
import app.base.WindowInsetsHelper
import app.callstate.CallState
import app.events4.EventReporter
import app.events5.EventBus
import app.log.Logs
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.thirdlib.agora_ui.ui.MyChronometer
import com.normetra.lib.images.InflaterProvider
import java.util.concurrent.atomic.AtomicBoolean
import ui.dialog2.DialogBuilder

abstract class CallTimerFragment : FragmentBridge<CallState>() {

    private val logTag8 = run { AppUtils.permute("CclooCmtaneptnoCenln") }

    var actionView: View? = null
    private var containerView: ViewGroup? = null
    protected var timer: MyChronometer? = null
    protected val clickGuard = AtomicBoolean(false)
    private var contentView: View? = null
    /**
     * Kept so a later click and onDestroy can dismiss the dialog that is showing.
     */
    private var dialog: Dialog? = null

    override fun onCreated() {
        super.onCreated()
        actionView = rootView?.findViewById(R.id.kz0)
        timer = rootView?.findViewById(R.id.jos)
        actionView?.setOnClickListener {
            // Disabling the view blocks repeat taps from opening stacked dialogs until the delayed
            // re-enable below.
            it.isClickable = false
            Logger2.d(logTag8, AppUtils.permute("hu pnga"))
            val context = rootView?.context
            if (context != null) {
                EventReporter.reportTypedEvent(AppUtils.permute("show"), content?.channelName, content?.errorCode.toString())
                // The old dialog is dismissed before the field is replaced, so at most one dialog
                // held here stays open.
                dialog?.dismiss()
                // The confirm callback posts an event through post and flushes an analytics event
                // carrying the channel name, peer id and call tag id. Each of these may be null
                // when content is missing.
                dialog = DialogBuilder.createMessageDialog(context, run { AppResources.getAppString(R.string.s4j) }, null, {
                    post(run { AppUtils.permute("all") }, run { AppUtils.permute("hpagun") }, true)
                    val builder = EventBuilder(AppUtils.permute("ccnnhoaepun_gt"))
                    builder.putParam(AppUtils.permute("ci_dath"), content?.channelName)
                    builder.putParam(AppUtils.permute("ttaueg_dri"), content?.peerId)
                    builder.putParam(AppUtils.permute("ctdali_a_gl"), content?.extraInfo?.callTagId)
                    Logs.Defaults.flush(builder, false, 3)
                    EventReporter.reportTypedEvent(AppUtils.permute("crimnfo"), content?.channelName, content?.errorCode.toString())
                }, 0, null, {
                    // The negative button and the cancel listener report the same event type, so
                    // closing the dialog either way is recorded once.
                    EventReporter.reportTypedEvent(run { AppUtils.permute("clacen") }, content?.channelName, content?.errorCode.toString())
                }, null, 736)
                dialog?.setOnCancelListener {
                    EventReporter.reportTypedEvent(run { AppUtils.permute("clacen") }, content?.channelName, content?.errorCode.toString())
                }
            }
            // This runs even when context was null, so the button always comes back after 600 ms.
            it.postDelayed({
                it.isClickable = true
            }, 600L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerIfAnnotated in onLaunch().
        EventBus.unregister(this)
        // Clearing started before updateRunning stops the chronometer from ticking after the
        // fragment is gone.
        timer?.let {
            it.started = false
            it.updateRunning()
        }
        dialog?.dismiss()
    }

    final override fun onLaunch() {
        super.onLaunch()
        // With no rootView it logs and returns before registering or inflating, so onDestroy's
        // unregister has nothing to pair with.
        rootView ?: run {
            Logger2.e(logTag8, run { AppUtils.permute("risll  Vo lenooi,eotnarV iw t tueisiwpe") })
            return
        }
        EventBus.registerIfAnnotated(this)
        // The layout is inflated with no parent and then attached to containerView so that it
        // fills that container.
        val layoutView = InflaterProvider.from(activity).inflate(getLayoutRes(), null)
        containerView = rootView?.findViewById(R.id.id6)
        containerView?.addView(layoutView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        contentView = rootView?.findViewById(R.id.id4)
        listOf(containerView, contentView).forEach {
            WindowInsetsHelper.applyInsetsPadding(it, true, true, true)
        }
    }
}
