/*
 * Drives a LiveGameFloatAnimView inside a room. Room info starts its loop, an ErrorWrapper with
 * code 4121 stops it, and each ResultWrapper notice is posted to the view as a DispatchTask.
 * Clicking go in the view sets the view model's current user, dispatches the item and posts an
 * ErrorWrapper with code 4117. bindView must run first, because every handler uses gameView with
 * !!.
 */
package app.live.game

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.events5.Subscribe as EventReceiver
import app.events5.EventBus
import app.live.features.ErrorWrapper
import app.live.state.ResultWrapper
import app.device.AppUtils2
import app.live.dispatch.DispatchTask
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.live.view.LiveGameFloatAnimView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

@EventReceiver
class LiveGameFloatFragment(view: View, lifecycleOwner: LifecycleOwner) :
    BaseRoomPresenter(view, lifecycleOwner) {

    @JvmField
    var gameView: LiveGameFloatAnimView? = null

    override fun bindView(view: View) {
        // The cast throws ClassCastException if the bound view is not a LiveGameFloatAnimView.
        gameView = view as LiveGameFloatAnimView
        gameView!!.setOnGoClickListener { targetUser, item ->
            viewModel!!.currentUserId.value = targetUser
            AppUtils2.dispatchEvent(host, item, false)
            EventBus.post(ErrorWrapper(4117, null))
        }
    }


    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // Without a liveId nothing happens, so the loop is not restarted.
        roomInfo.liveId?.let {
            gameView!!.mLiveId = it
            val view = gameView!!
            if (!view.notices.isEmpty()) {
                Logger2.d(
                    AppUtils.unscramble("RamoGeom"),
                    AppUtils.unscramble("remhe  wi=rtdm e  iuIvsolo") + view.currentItem
                )
            }
            // stopped is cleared before startLoop is called. The 4121 branch does the reverse: it
            // sets stopped and then cancels loopTask.
            view.stopped = false
            view.startLoop()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(result: ResultWrapper) {
        val notice = result.value
        Logger2.d(
            AppUtils.unscramble("RamoGeom"),
            AppUtils.unscramble("rvieui  ddcee") + notice.getPayload()?.getSummary()
        )
        // When anyTargetKey(48, 44) is true, the notice is logged and dropped instead of being
        // posted.
        if (KeyCodes.anyTargetKey(48, 44)) {
            Logger2.d(AppUtils.unscramble("RamoGeom"), AppUtils.unscramble("ctdvnaenltna h enoe"))
            return
        }
        // post queues the task on the view's message queue, so it runs after the current
        // main-thread event returns.
        gameView!!.post(DispatchTask(8, this, notice));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        val type = event.code
        when (type) {
            4121 -> {
                val view = gameView!!
                if (!view.notices.isEmpty()) {
                    Logger2.d(
                        AppUtils.unscramble("RamoGeom"),
                        AppUtils.unscramble("srwldom   tIoithpei v o=") + view.currentItem
                    )
                }
                view.stopped = true
                view.loopTask.cancel()
            }
        }
    }

    override fun onRelease() {
    }


}
