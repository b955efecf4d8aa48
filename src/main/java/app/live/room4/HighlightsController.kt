/*
 * Starts a floating highlights task over RoomActivity when a LiveHighlightsCmd for the current
 * room arrives on the main thread, and stops showing it once the room's configs are observed. The
 * task is registered under one scrambled tag: the first command builds it, later ones only reveal
 * its jrp view, and the configs observer and onRelease cancel it by that tag.
 */
package app.live.room4

import android.app.Application
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.live.call.video.RoomActivity
import app.events5.Subscribe as AuditAnnotation
import org.greenrobot.eventbus.Subscribe as EventHandler
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.msg.nimsdk.customcmd.LiveHighlightsCmd
import app.builder.TaskConfig
import app.core.AppHolder
import app.bridge2.ViewClickListener
import app.display.AnimMode
import app.display.Direction
import app.display.TaskType
import org.greenrobot.eventbus.ThreadMode
import app.task.TaskBase
import room.presenter.BaseRoomPresenter
import app.task2.TaskRegistry
import app.events4.EventReporter
import app.support.CommonHelpers
import app.storage.UiUtils
import util.StringDecoder2
import app.live.config.RoomViewModel

@AuditAnnotation
class HighlightsController(
    view: View,
    lifecycleOwner: LifecycleOwner,
    autoStart: Boolean
) : BaseRoomPresenter(view, lifecycleOwner, autoStart) {

    /**
     * Lateinit: onAttached must assign it before observeLiveData reads configs, or the access
     * throws.
     */
    lateinit var viewModel13: RoomViewModel
    /**
     * Set on the first configs emission and never cleared here, so afterwards every highlights
     * command is ignored.
     */
    var highlightShown = false

    override fun onAttached() {
        viewModel13 = ViewModelProvider(host).get(RoomViewModel::class.java)
    }

    override fun bindView(view: View) {}

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun liveHighlights(cmd: LiveHighlightsCmd) {
        // A command is dropped unless highlights are not yet suppressed, the joint service is
        // present, and its live id equals the base viewModel's room name.
        if (!highlightShown && CommonHelpers.hasJointService() && cmd.getLiveId() == viewModel.getRoomName()) {
            // A null registry entry for the tag means no task exists yet, so one is built;
            // otherwise the existing task is reused.
            if (TaskRegistry.tasks[StringDecoder2.unscramble("tii_hlh_eggva")] == null) {
                val builder = TaskConfig.ConfigBuilder()
                // Slide distances are given in dp and converted so they scale with screen density.
                val endDistance = UiUtils.dpToPxFloat(-2)
                val startDistance = UiUtils.dpToPxFloat(131)
                builder.endDistance = endDistance
                builder.startDistance = startDistance
                builder.type = TaskType.APP
                val app = AppHolder.application
                // Uses the holder directly when it is an Application, else casts its application
                // context.
                builder.application = if (app is Application) app else app.applicationContext as Application
                builder.view = null
                builder.requestCode = R.layout.m4n
                builder.excludeMode = false
                builder.includedClasses.addAll(arrayOf<Class<*>>(RoomActivity::class.java))
                builder.dismissOnTap = true
                builder.direction = Direction.RIGHT_OR_TOP
                builder.resetThreshold()
                builder.cancelable = true
                builder.swipeType = AnimMode.Normal
                builder.resetDistance()
                val screenTag = StringDecoder2.unscramble("tii_hlh_eggva")
                // check throws IllegalStateException on an empty decoded tag, so the task is never
                // registered without a key.
                check(screenTag.length > 0) { StringDecoder2.unscramble("turg aenro lrl") }
                builder.tag = screenTag
                val clickListener = ViewClickListener(this, 1)
                builder.reverse = true
                builder.clickListener = clickListener
                builder.duration = 100L
                builder.autoStart = false
                EventReporter.reportThemeEvent(StringDecoder2.unscramble("show"), StringDecoder2.unscramble("arnhoc"))
                (TaskRegistry.start(builder.buildTyped()) as TaskBase).show()
            } else {
                // With a task already present, its jrp child is made visible; a missing task or
                // view leaves things unchanged.
                val jrp = TaskRegistry.getTask(StringDecoder2.unscramble("tii_hlh_eggva"))
                    ?.getView()
                    ?.findViewById<View>(R.id.jrp)
                if (jrp != null) {
                    UiUtils.setVisibleIfTrue(jrp, true)
                }
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel13.configs.observe(lifecycleOwner) {
            highlightShown = true
            // Any configs emission cancels a task built above, using the same tag it was
            // registered under.
            if (TaskRegistry.tasks[StringDecoder2.unscramble("tii_hlh_eggva")] != null) {
                TaskRegistry.getTask(StringDecoder2.unscramble("tii_hlh_eggva"))?.cancel()
            }
        }
    }

    override fun onRelease() {
        if (TaskRegistry.tasks[StringDecoder2.unscramble("tii_hlh_eggva")] != null) {
            TaskRegistry.getTask(StringDecoder2.unscramble("tii_hlh_eggva"))?.cancel()
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {}
}
