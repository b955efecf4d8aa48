/*
 * Drives a room's earn-task entry, made of a floating panel, a toggleable task list and a reward
 * label that floats up and fades. observeLiveData fetches the task group once and fills the
 * adapter. Each EarnTaskListCmd event then replaces the list and animates the rewards earned since
 * the previous list. Adapter data is the shared state: it is the baseline for reward diffs, and
 * while it is empty the recording and room-command handlers leave panel visibility alone. bindView
 * must run before any handler, and onAttached before observeLiveData, because they set the
 * lateinit fields those use.
 */
package livetask

import app.live.adapter.EarnTaskAdapter
import app.analytics2.EventBuilder
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live2.LiveApi
import app.api.FormBodyHolder
import app.live.notify2.EarnTaskListCmd
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.lib_commons.model.live.LiveEarnTaskInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import app.util3.Logger2 as Logger
import common.StringDecoder
import app.util3.setDebouncedClick
import app.events5.Subscribe as BindEventBus
import media.MediaRecordStatusEvent
import app.live.model4.LiveModel
import app.network3.RemoteServiceFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.live.dispatch.toStateHolder
import room.presenter.BaseRoomPresenter
import app.live.event.RoomCmdEvent
import app.log.Logs
import app.ui2.ViewHelper.hideView
import app.ui2.DialogHelper.notifyDismissed
import app.ui2.ViewHelper.showView
import app.gift.send.GenericViewModel
import app.storage.UiUtils.dpToPxFloat
import app.storage.UiUtils.dpToPxInt
import app.storage.UiUtils.isVisible
import app.storage.UiUtils.setVisibleIfTrue
import kotlinx.coroutines.CoroutineStart
import androidx.core.content.ContextCompat
import app.live.gift2.CounterAnimatorListener

/**
 * 主播任务入口
 */
@BindEventBus
class AvatarState(view: View, lifecycleOwner: LifecycleOwner) : BaseRoomPresenter(view, lifecycleOwner) {
    /**
     * Obtained through ViewModelProvider(host), so it is scoped to the host rather than to this
     * presenter; its viewModelScope runs the task-list request.
     */
    lateinit var taskViewModel: GenericViewModel
    lateinit var toggleIcon: ImageView
    lateinit var titleText: TextView
    lateinit var taskPanel: ConstraintLayout
    lateinit var taskList: RecyclerView
    lateinit var floatPanel: ConstraintLayout
    lateinit var rewardText: TextView
    lateinit var taskAdapter: EarnTaskAdapter

    override fun onAttached() {
        taskViewModel = ViewModelProvider(host).get(GenericViewModel::class.java)
    }
    override fun onRoomInfo(info: LiveRoomInfo) {

    }
    override fun bindView(view: View) {
        toggleIcon = view.findViewById(R.id.k1f)
        titleText = view.findViewById(R.id.jg9)
        taskPanel = view.findViewById(R.id.ke8)
        taskList = view.findViewById(R.id.itf)
        floatPanel = view.findViewById(R.id.ip0)
        rewardText = view.findViewById(R.id.jiy)

        taskAdapter = EarnTaskAdapter()
        taskList.layoutManager = LinearLayoutManager(host)
        taskList.adapter = taskAdapter

        // Flips the task panel's visibility, then logs an event whose value depends on the
        // visibility after the flip.
        toggleIcon.setDebouncedClick {
            val panel = taskPanel
            setVisibleIfTrue(panel, !isVisible(panel))
            val value = if (isVisible(taskPanel)) StringDecoder.decode("show") else StringDecoder.decode("rcattre")
            val event = EventBuilder(StringDecoder.decode("iaieny_d_wmrcrevailt"))
            event.putParam(StringDecoder.decode("e_otncneaivt"), value)
            Logs.flush(event, false, 3)
        }

        // Always hides the panel and logs the same value that the toggle logs when it hides the
        // panel.
        titleText.setDebouncedClick {
            hideView(taskPanel)
            val value = StringDecoder.decode("rcattre")
            val event = EventBuilder(StringDecoder.decode("iaieny_d_wmrcrevailt"))
            event.putParam(StringDecoder.decode("e_otncneaivt"), value)
            Logs.flush(event, false, 3)
        }

        // setCompoundDrawablesRelative draws with the drawable's existing bounds, so the 16dp
        // square must be set first; if getDrawable returns null, the label simply has no end icon.
        val dloDrawable = ContextCompat.getDrawable(rewardText.context, R.mipmap.n_t)
        dloDrawable?.setBounds(0, 0, dpToPxInt(16), dpToPxInt(16))
        rewardText.setCompoundDrawablesRelative(null, null, dloDrawable, null)
        taskPanel.setDebouncedClick { }
    }

    /**
     * 任务列表刷新：统计新增奖励并播放上浮动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEarnTaskRefresh(event: EarnTaskListCmd) {
        // Holds one entry per reward step earned since the last list, each entry being that task's
        // per-step reward.
        val stringList = mutableListOf<Int>()

        try {
            // Only tasks whose code already exists in the adapter are diffed, so new codes add
            // nothing. Example: old currentRewards 10, new 30, reward 10 gives rewSum 20 and
            // rewardSize 2, so 10 is added twice. Integer division drops remainders, a zero or
            // negative difference adds nothing, and a reward of 0 throws, which is caught below.
            event.taskList?.forEach { newItem ->
                val oldItem =
                    (taskAdapter.data.find { item -> item.code == newItem.code } as LiveEarnTaskInfo?)
                oldItem?.let {
                    val rewSum = newItem.currentRewards - oldItem.currentRewards
                    val rewardSize = rewSum / newItem.reward
                    for (i in 0 until rewardSize) {
                        stringList.add(newItem.reward)
                    }
                }
            }
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError("dcyarqrre-th Fru ircEoeos", StringBuilder(), e, Logger, StringDecoder.decode("xolgs-h"))
        }

        Log.d(
            StringDecoder.decode("RnEanlmrsrooklcTeathonAororC"),
            StringDecoder.decode("onRsni=re:  Trisahma  feeEtmnkas") + stringList.size
        )
        // The label is shown only when rewards were earned, but the animation starts either way.
        setVisibleIfTrue(rewardText, stringList.isNotEmpty())
        val translateAnimator = ObjectAnimator.ofFloat(
            rewardText,
            StringDecoder.decode("tlnsYtnaaori"),
            0f,
            -dpToPxFloat(50)
        )
        val alphaAnimator = ObjectAnimator.ofFloat(rewardText, StringDecoder.decode("alhap"), 1f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateAnimator, alphaAnimator)
        animatorSet.duration = 1600
        // The listener receives the reward list, this presenter and the set itself.
        animatorSet.addListener(CounterAnimatorListener(stringList, this, animatorSet))
        animatorSet.start()
        // Must run after the diff: replacing the data first would make every task match itself,
        // and every difference would be zero.
        taskAdapter.setNewData(event.taskList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaRecordStatus(status: MediaRecordStatusEvent) {
        Log.d(
            StringDecoder.decode("RnEanlmrsrooklcTeathonAororC"),
            StringDecoder.decode("oioaironRS tdddseMrSres:tRccuaeta t") + status.recording
        )
        // With no tasks loaded the panels stay as they are, so recording cannot reveal an empty
        // entry.
        if (taskAdapter.data.isEmpty()) {
            return
        }
        setVisibleIfTrue(floatPanel, !status.recording)
        setVisibleIfTrue(taskPanel, !status.recording)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomCmdEvent) {
        // Only code 8206 is handled, and its payload must be a Boolean or the cast throws.
        if (event.code == 8206) {
            val nVisibleAux = event.payload as Boolean
            // Prefers the UI event's room mode and falls back to the room info's model type.
            val liveMode =
                viewModel.uiEvent.value?.roomMode ?: viewModel.roomInfo.value?.getLiveModelType()
            // Panels become visible only when the payload is false and the mode is SOLO_LIVE; a
            // true payload or any other mode, including null, gives GONE.
            val newVisible = if (nVisibleAux || liveMode != LiveModel.SOLO_LIVE) View.GONE else View.VISIBLE
            if (taskAdapter.data.isEmpty()) {
                return
            }
            floatPanel.visibility = newVisible
            taskPanel.visibility = newVisible
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // Needs taskViewModel from onAttached, since the request is launched in its
        // viewModelScope.
        toStateHolder(
            RemoteServiceFactory.create(LiveApi::class.java, true, true)
                .getEarnTaskListGroup(FormBodyHolder.emptyFormBody)
        ).let { liveData ->
            liveData.launch(taskViewModel.viewModelScope, CoroutineStart.DEFAULT)
            notifyDismissed(liveData)
            liveData.data.observe(lifecycleOwner) { list ->
                list?.run {
                    // A null or empty list hides the float panel and leaves the adapter's previous
                    // data in place.
                    if (!list.list.isNullOrEmpty()) {
                        showView(floatPanel)
                        taskAdapter.setNewData(list.list)
                    } else {
                        hideView(floatPanel)
                    }
                }
            }
            // Any request error hides the float panel.
            liveData.error.observe(null) { _ ->
                hideView(floatPanel)
            }
        }
    }


}
