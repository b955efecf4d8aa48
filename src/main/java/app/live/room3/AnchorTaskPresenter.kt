/*
 * Shows a scrolling task strip in a live room and opens a task web page when it is tapped.
 * onAttached fetches a SimpleViewModel from the host, and loadAnchorTasks returns early until that
 * has happened. A load starts from onRoomInfo, only when CommonHelpers.isInterviewee() is true, or
 * from each EventBus update event. Each load turns an API flow keyed by the room name into a state
 * holder, runs it in the view model scope, and observes its data to fill the view. hasTasks,
 * isRoomClosed and forceShow together decide visibility, and onStateChanged applies them again
 * whenever the PK state changes.
 */
package app.live.room3

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.ApiProvider
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.web.getAnchorTaskUrl
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.lib_commons.widget.ScrollingTextView
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ViewClicks
import app.live.dispatch.toStateHolder
import app.events5.Subscribe as EventSubscriber
import app.camera.dispatch.ActionTask
import kotlinx.coroutines.CoroutineStart
import app.chat.compose.ChatUtils
import app.live.model4.PkRoomState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import app.support.CommonHelpers
import app.live.audit2.WebDialogHolder
import app.live.EmptyHolderC
import app.gift.send.SimpleViewModel
import app.ui2.ViewHelper.hide
import app.ui2.ViewHelper.show
@EventSubscriber
class AnchorTaskPresenter constructor(@JvmField val rootView: View, owner: LifecycleOwner?) :
    BaseRoomPresenter(rootView, owner!!) {
    var anchorTaskView: ScrollingTextView? = null
    var hasTasks = false
    private var isRoomClosed = false
    var forceShow = false
    /**
     * Null until onAttached runs; until then every load is skipped.
     */
    private var taskViewModel: SimpleViewModel? = null

    /**
     * 是否收到过任务更新事件
     */
    private var anchorTaskUpdated = false

    override fun onAttached() {
        taskViewModel = ViewModelProvider(host)[SimpleViewModel::class.java]
    }

    override fun bindView(rootView: View) {
        anchorTaskView = rootView.findViewById<ScrollingTextView?>(R.id.irf)

        // A null status code from the LiveData is sent to getAnchorTaskUrl as -1.
        ViewClicks.setDebouncedClick(anchorTaskView) { v: View ->
            ChatUtils.getJointService(WebDialogHolder::class.java)
                .openUrl(
                    host,
                    getAnchorTaskUrl(
                        (viewModel.statusCode.getValue() as Int?) ?: -1,
                        viewModel.getRoleLabel()
                    )
                )
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
    }

    /**
     * 监听任务更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomAnchorTaskUpdateEvent(event: EmptyHolderC) {
        Logger2.d(
            AppUtils.unscramble("RnTolooClAsocnokmrartrhe"),
            AppUtils.unscramble("RnTpEohkeoratavctondUeAsm")
        )
        // This is set before loading, so loads caused by events skip the ActionTask post made
        // after the first data arrives.
        anchorTaskUpdated = true
        loadAnchorTasks()
    }

    override fun onStateChanged(state: PkRoomState) {
        // isRoomClosed takes the state's isPkLive flag. Visibility changes only when tasks were
        // loaded. For example, hasTasks true with isPkLive false hides the view, and with isPkLive
        // true shows it. With no tasks the view is left as it is.
        isRoomClosed = state.isPkLive
        var isPking = isRoomClosed
        if (hasTasks) {
            if (!isPking) {
                hide(anchorTaskView)
            } else {
                show(anchorTaskView)
            }
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // The view is shown and hasTasks is cleared before any reload. When isInterviewee() is
        // false, no load follows and the view stays shown without data.
        show(anchorTaskView)
        hasTasks = false
        isRoomClosed = roomInfo.isPkLive

        if (CommonHelpers.isInterviewee()) {
            loadAnchorTasks()
        }
    }

    override fun onRelease() {
    }

    /**
     * 加载任务数据
     *
     */
    private fun loadAnchorTasks() {
        val model = taskViewModel ?: return
        val roomName = viewModel.getRoomName()
        val stateHolder = toStateHolder(ApiProvider.instance().getFlow(roomName))
        stateHolder.error.observe(null) { }
        stateHolder.launch(model.viewModelScope, CoroutineStart.DEFAULT)
        // A null or empty item list clears hasTasks and keeps the view shown. Otherwise the items
        // are set and the view is shown when isRoomClosed is true. When it is false, the view is
        // shown only if isMelraRaActive() or forceShow is true.
        stateHolder.data.observe(lifecycleOwner) { requestState ->
            val list = requestState?.items() as Collection<*>?

            if (list == null || list.isEmpty()) {
                //无任务
                hasTasks = false
                show(anchorTaskView)
            } else {
                hasTasks = true
                anchorTaskView?.setData(requestState?.items())

                if (isRoomClosed) {
                    //结束房间，都展示
                    show(anchorTaskView)
                } else {
                    //展示或隐藏
                    if (viewModel.isMelraRaActive() || forceShow) {
                        show(anchorTaskView)
                    } else {
                        hide(anchorTaskView)
                    }
                }
                if (!anchorTaskUpdated) {
                    // Runs only while no update event has been received, so loads triggered by
                    // events never post it.
                    anchorTaskView?.post(ActionTask(this, 6))
                }
            }
        }
    }
}
