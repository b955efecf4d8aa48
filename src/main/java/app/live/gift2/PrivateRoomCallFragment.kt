/*
 * Ties a private room call to its host lifecycle. bindView reads the activity-scoped call info and
 * schedules dismissTask after a nonzero status timeout. It then subscribes PrivateRoomEndHandler
 * under the owner's lifecycle key and starts EventCollectJob on the lifecycle's coroutine scope.
 * endCallWith records the room id and caller name, then finishes the activity. onDetached sends a
 * closing report built from those values and the view model's timestamps, then removes the pending
 * poll and dismiss callbacks and clears the shared report defaults.
 */
package app.live.gift2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.base.LifecycleAttachedView
import app.camera.dispatch.ActionTask
import app.camera.dispatch.DelayedTaskWrapper
import app.lifecycle.LifecycleScopes
import app.gift.send.PrivateRoomViewModel
import app.events2.GameMapperRegistry
import app.report.RoomCallReporter
import app.storage.UiUtils
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2
import com.google.gson.JsonObject
import com.normetra.app.live.live.base_comm.BaseRoomParams

class PrivateRoomCallFragment(
    @JvmField val roomParams: BaseRoomParams,
    view: View,
    lifecycleOwner: LifecycleOwner,
) : LifecycleAttachedView(view, lifecycleOwner, false) {

    @JvmField
    var privateRoomViewModel: PrivateRoomViewModel? = null
    var polling = false
    @JvmField
    val pollTask: DelayedTaskWrapper = DelayedTaskWrapper(this, 5)

    /** Set when the local user hangs up (EventCollectJob), so settling waits for that hang-up. */
    @JvmField
    var hungUp = false
    /**
     * Both of these are overwritten by endCallWith and read into the onDetached report, so they
     * keep their defaults when detach happens without an end call.
     */
    var callerName: String = AppUtils.unscramble("")
    var roomId: String = AppUtils.unscramble("uwonknn")
    @JvmField
    val dismissTask: ActionTask = ActionTask(this, 4)

    override fun bindView(v: View) {
        privateRoomViewModel = ViewModelProvider(activity!!).get(PrivateRoomViewModel::class.java)
        privateRoomViewModel?.callInfo?.let { callInfo ->
            callInfo.statusInfo?.statusTimeoutSec?.takeIf { it != 0 }?.let { timeoutSec ->
                RoomCallReporter.reportEvent(AppUtils.unscramble("tuugttenonocim_i"))
                handler.postDelayed(dismissTask, (timeoutSec.toLong()) * 1000L)
                Logger2.i(TAG, AppUtils.unscramble("cTuolcomdmohtleIrik aeC") + callInfo.roomCallId + "," + timeoutSec)
            }
        }
        // The subscription is keyed by the lifecycle owner.
        GameMapperRegistry.gameUserConverter.subscribe(
            LifecycleScopes.toLifecycleKey(lifecycleOwner),
            PrivateRoomEndHandler(this)
        )
        // Launched in the lifecycle's coroutine scope, so it is cancelled when that lifecycle is
        // destroyed.
        lifecycleOwner.lifecycle.coroutineScope.launch(block = EventCollectJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    @JvmOverloads
    fun endCallWith(roomId: String, callerName: String = AppUtils.unscramble("")) {
        this@PrivateRoomCallFragment.roomId = roomId
        this@PrivateRoomCallFragment.callerName = callerName
        // Read only for the log line, but the !! still requires bindView to have run.
        val info = privateRoomViewModel!!.callInfo
        Logger2.i(TAG, AppUtils.unscramble("l rnleod: aoscnae") + roomId + AppUtils.unscramble(",Ilal:cd") + info?.roomCallId)
        // Callbacks are removed in onDetached, not here.
        activity!!.finish()
    }

    override fun onDetached() {
        RoomCallReporter.reportEvent(
            AppUtils.unscramble("ptlde_vlanacei_r"),
            roomId,
            UiUtils.buildJson { json: JsonObject ->
                json.addProperty(AppUtils.unscramble("arttncfo_"), ActivityStack.appInForeground)
                // These !! reads assume bindView set the view model before detach.
                json.addProperty(AppUtils.unscramble("b_ignset"), privateRoomViewModel!!.beginTimeMs)
                json.addProperty(AppUtils.unscramble("v_edosit"), privateRoomViewModel!!.lastPollTimeMs)
                json.addProperty(AppUtils.unscramble("a_idosut"), privateRoomViewModel!!.lastStateTimeMs)
                json.addProperty(AppUtils.unscramble("ces_gdllnma_"), callerName)
                // Seconds elapsed since the call started
                json.addProperty(
                    AppUtils.unscramble("ct_slla"),
                    (System.currentTimeMillis() - privateRoomViewModel!!.beginTimeMs) / 1000
                )
            }
        )
        // Removing both callbacks keeps a pending poll or timeout dismiss from running on this
        // handler after detach.
        handler.removeCallbacks(pollTask)
        handler.removeCallbacks(dismissTask)
        polling = false
        // The report defaults are cleared only after the report above has been sent.
        // These are the Java app.report.Reporter's shared report defaults (its screen-name default,
        // defaultAction, and defaultCategory), not members of the RoomCallReporter imported as RoomCallReporter.
        app.report.Reporter.defaultAction = AppUtils.unscramble("")
        app.report.Reporter.defaultCategory = AppUtils.unscramble("")
    }

    companion object {
        @JvmField
        val TAG = AppUtils.unscramble("xhs-") + PrivateRoomCallFragment::class.java.simpleName
    }
}
