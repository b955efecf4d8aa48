/*
 * Shows the room's task progress as a "done/total" label and progress bar, taking both from the
 * roster in each gift snapshot. Tapping the panel opens LiveTaskDialog with room name, id, mode
 * and anchor info in its arguments. While that happens, clickability is switched off for a short
 * time. observeLiveData also subscribes TrackEventFunction to lifecycle events in the owner's
 * coroutine scope. updateVisibility lets outside code hide the panel, but it can show the panel
 * only while a roster exists.
 */
package app.live.gift2

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.share.util.Formatter
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.MessageFilter
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import common.StringDecoder2
import app.room.model.RoomSnapshot
import events.EventCenter
import room.presenter.BaseRoomPresenter
import app.live.proto2.LiveSidebarUseMessage
import app.live.ui3.LiveTaskDialog
import app.storage.UiUtils

/**
 * Shows task progress ("done/total"). Tapping opens LiveTaskDialog.
 */
class LiveRoomTaskProgress(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseRoomPresenter(view, lifecycleOwner) {

    lateinit var root: ConstraintLayout
    lateinit var progressBar: ProgressBar
    lateinit var progressText: TextView

    override fun bindView(view: View) {
        progressBar = view.findViewById(R.id.iml)
        progressText = view.findViewById(R.id.jcf)
        root = view.findViewById(R.id.kes)

        // The click is disabled first, and the delayed re-enable below runs whether or not a
        // dialog was actually shown.
        root.setOnClickListener {
            val target = root
            target.isClickable = false
            val dialogType = LiveTaskDialog.DEFAULT_TYPE
            val fm = host.supportFragmentManager
            val roomName = viewModel.getRoomName()
            val roomId = viewModel.roomInfo.getValue()?.roomId
                ?: StringDecoder2.unscramble("")
            val anchorInfo = viewModel.roomInfo.getValue()?.anchorInfo
            val mode = viewModel.getRoomModeValue()
            val tag = StringDecoder2.unscramble("UUaaPriasgTnDeskoyl")

            // The tag lookup keeps a second dialog from stacking on one still attached, and the
            // destroyed check avoids showing on a dead fragment manager.
            if (!fm.isDestroyed && fm.findFragmentByTag(tag) == null) {
                val args = Bundle().apply {
                    Formatter.addEntries(
                        "li_dvei", this, roomName,
                        "ri_domo", roomId
                    )
                    putInt(StringDecoder2.unscramble("mtdepo_ye"), mode)
                    putSerializable(StringDecoder2.unscramble("o_wnreionf"), anchorInfo)
                }
                LiveTaskDialog().apply { arguments = args }.show(fm, tag)
            }

            // re-enable the click after a short delay to avoid double opening
            target.postDelayed({ target.isClickable = true }, 600L)
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {}

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.giftEvent.observe(lifecycleOwner) { event: RoomSnapshot? ->
            event?.let {
                val task = event.roster
                UiUtils.setVisibleIfTrue(root, task != null)
                // The visibility above and the progress values below track the same roster, so the
                // label is never updated while the panel is hidden for lack of one.
                task?.let { state ->
                    val tasks = state.tasks
                    // A task counts as done only when its count is exactly 1. For example, counts
                    // [1, 0, 1] give "2/3" with max 3 and progress 2, and a count of 2 is not
                    // counted.
                    val done = tasks.count { it.count == 1 }
                    val total = tasks.size
                    progressText.text = "$done/$total"
                    // An empty task list gives "0/0" with max 0 and progress 0.
                    progressBar.max = total
                    progressBar.progress = done
                }
            }
        }
        val lifecycleHost = lifecycleOwner
        // The subscription is tied to the lifecycle owner's coroutine scope, so it stops when that
        // scope is cancelled.
        EventCenter.lifecycleEvents.observeWith(
            lifecycleHost.lifecycle.coroutineScope,
            TrackEventFunction
        )
    }

    fun updateVisibility(show: Boolean) {
        // The roster check wins over the request: passing true with no roster in the latest
        // snapshot, or no snapshot at all, still hides the panel.
        val shouldShow = show && viewModel.giftEvent.getValue()?.roster != null
        UiUtils.setVisibleIfTrue(root, shouldShow)
    }

    object TrackEventFunction : Function2<LiveSidebarUseMessage, Boolean, Unit> {
        override fun invoke(event: LiveSidebarUseMessage, flag: Boolean) {
            // Both arguments are ignored, and every invocation posts the same code 4200 with no
            // payload.
            MessageFilter.postEvent(4200, null)
        }
    }
}
