/*
 * Drives the call timer view and a notice banner for the current private room. Hub events are
 * filtered by the view model's room id: notices start a banner job, and state events mark the call
 * active and post a flag event. Begin events start the chronometer. A payment success cancels the
 * banner job and removes its view. Detaching reports the final status and stops the timer.
 */
package app.live.call2

import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.events5.Subscribe as CallExtra
import app.events5.EventBus
import callevents.CallEventHub
import com.normetra.app.live.R
import com.normetra.app.live.msg.nimsdk.customcmd.PaySuccessCmd
import app.base.LifecycleAttachedView
import constants.SharedConstants
import event.FlagEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.AppLog
import util.StringDecoder
import app.gift.send.PrivateRoomViewModel
import viewutil.ViewUtils

@CallExtra
public class CallTimerFragment(
    view: View,
    lifecycleOwner: LifecycleOwner,
    useRecovery: Boolean
) : LifecycleAttachedView(view, lifecycleOwner, useRecovery) {

    /**
     * Starts at 0, and a matching state event sets it to 1. A value of -1 suppresses the detach
     * flag event; any other value is posted as that event's value on detach.
     */
    var callStatus: Int = 0
    /**
     * Holds only the latest notice job; paySuccess cancels it and cleans up the banner.
     */
    var timerJob: Job? = null
    var callTimer: Chronometer? = null
    @JvmField var avatarView: ImageView? = null
    lateinit var viewModel: PrivateRoomViewModel
    /**
     * Id of the banner view in the activity's root frame; 0 means paySuccess looks up nothing.
     */
    var bannerId: Int = 0

    public override fun bindView(view: View) {
        this.viewModel = ViewModelProvider(this.activity).get(PrivateRoomViewModel::class.java)
        this.avatarView = view.findViewById(R.id.kxm)
        this.callTimer = view.findViewById(R.id.k85)
        CallEventHub.noticeEvents.observe(this.lifecycleOwner.lifecycleScope) { notice, _ ->
            val currentUid: String? = this.viewModel.callInfo?.roomId
            // Notices for other rooms are ignored. While callInfo is null, only a notice whose
            // roomId is also null matches.
            if (notice.roomId == currentUid) {
                // Only the latest job is held; an earlier one is cancelled (which removes its banner)
                // before it is replaced.
                this.timerJob?.cancel()
                this.timerJob = this.lifecycleOwner.lifecycleScope.launch(block = NoticeTask(this, notice))
                AppLog.log(TAG, StringDecoder.decode("cgr Rdngamiiloao cmlh:Icgon") + notice.roomId)
            }
        }

        CallEventHub.stateEvents.observe(this.lifecycleOwner.lifecycle.coroutineScope) { stateNotice, _ ->
            val currentUid: String? = this.viewModel.callInfo?.roomId
            if (stateNotice.roomId == currentUid) {
                val sharedValue = SharedConstants.value
                // Marks the call active, so onDetached later posts the inactive flag with value 1.
                this.callStatus = 1
                EventBus.post(FlagEvent(StringDecoder.decode("petfacel_fy"), active = true, value = 1))
                AppLog.log(TAG, StringDecoder.decode("nn  Rdecam olohooctlg:Iunoi") + stateNotice.roomId)
                this.lifecycleOwner.lifecycleScope.launch(block = CallStateTask(this))
            }
        }
        this.lifecycleOwner.lifecycle.coroutineScope.launch {
            this@CallTimerFragment.viewModel.callEvents.collect(TimerStartCollector(this@CallTimerFragment))
        }
    }

    public override fun onDetached() {
        val status = this.callStatus
        if (status != -1) {
            EventBus.post(FlagEvent(StringDecoder.decode("petfacel_fy"), active = false, value = status))
        }
        this.callTimer?.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun paySuccess(success: PaySuccessCmd) {
        ViewUtils.gone(this.avatarView)
        val job = this.timerJob
        if (job != null) {
            job.cancel(null)
            val bannerId = this.bannerId
            // The banner is searched by id inside the root frame. A missing view is skipped, and
            // any lookup error is logged instead of thrown.
            if (bannerId != 0) {
                try {
                    val root = this.activity.findViewById<FrameLayout>(R.id.ioh)
                    val anchor = root.findViewById<TextView>(bannerId)
                    if (anchor != null) {
                        ViewUtils.gone(anchor)
                        root.removeView(anchor)
                    }
                } catch (e: Exception) {
                    AppLog.e(TAG, StringDecoder.decode("pusyeass:e c c") + e)
                }
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("xhs-") + CallTimerFragment::class.java.getSimpleName()
    }
}
