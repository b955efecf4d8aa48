/*
 * Presenter that shows new-user task prompts and gift tips in a live room. Gift tips come from the
 * notify hub. Each tip fills and shows a container, stores a gift id and name for the invite
 * button, and hides the container after a 5-count unless a newer tip replaces it. Room snapshots
 * from giftEvent reset the task list to tasks whose count is 0. showCurrentTask then steps through
 * that list on a 20-count per task. Button clicks post events chosen by the current task's type,
 * or a gift command aimed at the stored target.
 */
package app.live.gift2

import androidx.lifecycle.Observer
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.events5.EventBus
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.tracking.EventParams
import com.normetra.app.live.diagnostics.MessageFilter
import app.live.event.RoomCmdEvent
import app.events4.EventReporter
import events.EventCenter
import app.image.ImageLoader
import kotlinx.coroutines.Job
import app.live.model4.MicGiftParams
import room.presenter.BaseRoomPresenter
import app.live.proto2.LiveGiftTipsMessage
import app.log.Logs
import app.live.proto2.NewUserPartyRoomTaskCode
import app.room.model.RoomSnapshot
import app.room.model.TaskItem
import app.analytics2.EventBuilder
import app.ui2.ViewHelper
import app.util3.CountdownTimers
import util.StringCodec

/**
 * bindView must run before any observer callback fires, since the callbacks read the lateinit
 * views and an unassigned one throws.
 */
class NewUserTaskHolder  constructor(rootView: View, lifecycleOwner: LifecycleOwner): BaseRoomPresenter(rootView, lifecycleOwner) {

    lateinit var taskLayout: ConstraintLayout
    lateinit var containerLayout: ConstraintLayout
    lateinit var titleText: TextView
    lateinit var actionButton: TextView
    lateinit var rewardIcon: ImageView
    lateinit var contentText: TextView
    lateinit var inviteButton: TextView

    /**
     * stepJob drives the task rotation and detailJob drives hiding the tip container. Each is
     * cancelled before it is replaced.
     */
    var stepJob: Job? = null
    var detailJob: Job? = null;

    /**
     * Holds only tasks whose count is 0. currentIndex points into this list and may equal its size
     * once every task has been shown.
     */
    val tasks = arrayListOf<TaskItem>()
    var currentTask: TaskItem? = null
    var currentIndex = 0

    /**
     * Overwritten by each incoming tip and read by InviteClickListener, so an invite always
     * targets the most recent tip.
     */
    var giftTargetId: String = StringCodec.decode("");
    var giftTargetName: String = StringCodec.decode("");

    override fun bindView(rootView: View) {
        taskLayout = rootView.findViewById(R.id.key)
        containerLayout = rootView.findViewById(R.id.k9n)
        titleText = rootView.findViewById(R.id.jg5)
        actionButton = rootView.findViewById(R.id.jga)
        contentText = rootView.findViewById(R.id.j8y)
        inviteButton = rootView.findViewById(R.id.j8x)
        rewardIcon = rootView.findViewById(R.id.k6h)

        actionButton.setOnClickListener(TaskActionClickListener(actionButton, this))

        inviteButton.setOnClickListener(InviteClickListener(inviteButton, this))
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {

    }

    /**
     * Builds one event holding the action, the task name, the room id (or the fallback when room
     * info is null), the current user id, the room name and the room mode, then flushes it.
     */
    fun trackTaskEvent(action: String, taskName: String) {
        val roomInfo = viewModel.roomInfo.value
        val roomId = roomInfo?.roomId ?: StringCodec.decode("")
        val currentUserId = viewModel.currentUserId.value.toString()
        val liveId = viewModel.roomName
        val showMode = viewModel.roomModeValue.toString()

        EventBuilder(StringCodec.decode("nsauer_d_iugeeksd_tw")).apply {
            EventParams.putTwoEntries("type", this, action, "task", taskName)
            EventParams.putTwoEntries("ri_domo", this, roomId, "ttaueg_dri", currentUserId)
            EventParams.putTwoEntries("li_dvei", this, liveId, "mtdepo_ye", showMode)
            Logs.Defaults.flush(this, false, 3)
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The subscription is bound to the lifecycle scope. Each tip cancels the previous count
        // first, so an older count cannot hide a newer tip.
        EventCenter.notifyHub.subscribe(lifecycleOwner.lifecycleScope, { h: LiveGiftTipsMessage, ws: Boolean ->
            detailJob?.cancel()
            detailJob = null
            // Stored as a string, while gift_group is stored as given.
            giftTargetId = h.gift_id.toString()
            giftTargetName = h.gift_group

            ViewHelper.show(containerLayout)
            // tips_msg is parsed as HTML, so its markup is rendered instead of being shown as
            // text.
            contentText.text = Html.fromHtml(h.tips_msg)

            // The tip container hides when this 5-count completes, and onComplete then clears
            // detailJob. A count cancelled for a newer tip leaves both to that tip.
            detailJob  = CountdownTimers.launchFlowWithCallbacks(5,
                lifecycleOwner.lifecycleScope,
                null, { cause ->
                    if (cause == null) {
                        detailJob?.cancel();
                        detailJob = null;

                        ViewHelper.hide(containerLayout)
                    }
                } )
        })

        // Each snapshot goes to TaskListCallback, which is wrapped as an Observer bound to the
        // lifecycle owner.
        viewModel.giftEvent.observe(lifecycleOwner, Observer(TaskListCallback(this)))
    }

    class TaskActionClickListener(private val clickedView: TextView, private val holder: NewUserTaskHolder): View.OnClickListener {
        override fun onClick(v: View?) {
            // The button is disabled for 600 ms so that quick repeat taps cannot post the same
            // event twice.
            clickedView?.isClickable = false
            val currentTask = holder.currentTask
            // Nothing is posted or tracked when no task is current. The button is still re-enabled
            // afterwards.
            currentTask?.apply {
                when (type) {
                    NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC -> {
                        MessageFilter.postEvent(4199, null)
                    }
                    NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM -> {
                        MessageFilter.postEvent(4201, null);
                    }
                    NewUserPartyRoomTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT -> {
                        EventBus.post(RoomCmdEvent(8216, MicGiftParams(true, SendGiftFromType.NewUserTask.type)))
                    }
                    else -> {}
                }

                // Tracked with the current task's description, or the fallback when the
                // description is null.
                holder.trackTaskEvent(StringCodec.decode("go"), holder.currentTask?.description ?: StringCodec.decode(""))
            }
            clickedView?.postDelayed({clickedView.isClickable = true}, 600)
        }
    }

    class InviteClickListener(private val clickedView: TextView, private val holder: NewUserTaskHolder): View.OnClickListener {
        override fun onClick(v: View?) {
            // Disabled for 600 ms, like the task button. It posts the same 8216 command as the
            // gift task, but passes false together with the stored gift target.
            clickedView?.isClickable = false
            EventReporter.reportSyncEvent(StringCodec.decode("clcki"), holder.viewModel.roomName, holder.viewModel.roomModeValue.toString(),
                holder.viewModel.currentUserId.value.toString())

            EventBus.post(RoomCmdEvent(8216, MicGiftParams(false,SendGiftFromType.InviteSendGift.type, holder.giftTargetId, holder.giftTargetName)))

            clickedView?.postDelayed({clickedView.isClickable = true}, 600)
        }
    }

    /**
     * A null snapshot or roster leaves the current task state untouched. Otherwise the rotation
     * stops, the layout hides, and the list is rebuilt from tasks whose count is 0.
     */
    private class TaskListCallback(private val holder: NewUserTaskHolder) : (RoomSnapshot?) -> Unit {
        override fun invoke(it: RoomSnapshot?) {
            val state = it ?: return
            val roster = state.roster ?: return

            holder.stepJob?.cancel()
            holder.stepJob = null

            ViewHelper.hide(holder.taskLayout)
            holder.tasks.clear()
            holder.tasks.addAll(roster.tasks.filter { it.count == 0 })

            // If no task has a count of 0, the layout stays hidden and no timer is started.
            if (holder.tasks.isNotEmpty()) {
                holder.currentIndex = 0
                holder.showCurrentTask()
            }
        }
    }

    /**
     * The task layout stays hidden until the count reaches 10, shows for the rest of the count,
     * and hides at 0. At 0 the index advances and the method calls itself. For example, with 2
     * tasks, index 0 runs, then index 1, then index 2 returns at once.
     */
    fun showCurrentTask() {
        if (currentIndex >= tasks.size) return

        currentTask = tasks[currentIndex]

        stepJob = CountdownTimers.launchFlowWithCallbacks(
            20,
            lifecycleOwner.lifecycleScope,
            { remaining ->

                when (remaining) {
                    10 -> {
                        ViewHelper.show(taskLayout)

                        // The title comes from url, the reward icon from startTime and the
                        // button's text colour from endTime, all taken from the current task.
                        titleText.text = currentTask?.url ?: StringCodec.decode("")

                        ImageLoader.loadImage(host, rewardIcon, currentTask?.startTime)
                        actionButton.setTextColor(Color.parseColor(currentTask?.endTime))
                        trackTaskEvent(StringCodec.decode("show"), currentTask?.description ?: StringCodec.decode(""))
                    }

                    0 -> {
                        ViewHelper.hide(taskLayout)
                        currentIndex++

                        showCurrentTask()
                    }
                }
            }
        )
    }

    /**
     * Stops the task rotation and hides its layout, and cancels any running tip count.
     */
    override fun onRelease() {
        stepJob?.cancel()
        stepJob = null

        ViewHelper.hide(taskLayout)

        detailJob?.cancel();

    }


}
