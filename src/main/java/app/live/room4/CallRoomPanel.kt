/*
 * Presenter for the call room. When attached, it logs a scene-dependent encoder setting. On each
 * resume it starts a session-report coroutine. On release it logs whether the connection should be
 * kept and, if the setting was on, sends two JSON events. isLiveRoom is set in onAttached and read
 * in onRelease, so it must be attached before release for the events to fire. Flag bit 0x10
 * becomes the base presenter's boolean.
 */
package app.live.room4

import android.view.View
import android.view.ViewGroup
import beauty.FaceBeautyEvent
import app.camera.dispatch.FieldAppender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.diagnostics.CallStateHolder
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.events4.EventReporter
import app.events5.Subscribe as EventReceiver
import app.lifecycle.LifecycleScopes
import app.live.dispatch.counter
import V2.ErrorDispatcher
import room.presenter.BaseRoomPresenter
import app.settings.Config
import app.trace.TraceLogger
import app.util3.AppUtils
import app.util3.Logger2
import video.VideoEncoderConfigs
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode

@EventReceiver
class CallRoomPanel(
    container: ViewGroup,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    var callScene: String?,
    flags: Int
) : BaseRoomPresenter(container, lifecycleOwner, (flags and 0x10) != 0) {

    /**
     * Gates all of onRelease's connection logging and JSON events, and nothing in this class
     * resets it.
     */
    var shouldReport = true
    /**
     * Holds the result of the encoder check that onAttached picks by scene, and stays false until
     * then.
     */
    var isLiveRoom = false

    override fun bindView(view: View) {
        // CallRoomPanel has no custom view binding logic
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onFaceBeauty(event: FaceBeautyEvent?) {
        throw NullPointerException()
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        // Call room does not use room info
    }

    override fun onAttached() {
        // Scenes in_lives, before_live and video_party use the beauty check, and any other scene,
        // including null, uses the speakerphone check.
        if (callScene == "in_lives" || callScene == "before_live" || callScene == "video_party") {
            isLiveRoom = VideoEncoderConfigs.isBeautyEnabled()
        } else {
            isLiveRoom = VideoEncoderConfigs.isSpeakerphoneEnabled()
        }
        val tag = AppUtils.unscramble("dcunlFatrBoqtleeCeayo-r")
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("ietbFaaay=usneBEecl"))
        FieldAppender.appendFlag(builder, isLiveRoom, "\uff0c=fomr")
        ErrorDispatcher.appendAndLog(builder, callScene, tag)
    }

    override fun onPaused() {
    }

    override fun onResumed() {
        // Each resume launches a new SessionReporter coroutine in the lifecycle owner's scope.
        LifecycleScopes.scopeOf(lifecycleOwner).launch(block = SessionReporter(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onRelease() {
        val tag = AppUtils.unscramble("dcunlFatrBoqtleeCeayo-r")
        TraceLogger.logFlag(StringBuilder().append(AppUtils.unscramble("ot_lenoalD R=eareyeebssne")), shouldReport, tag)
        if (shouldReport) {
            var keepConnection = false
            // For example, scene call with counter 0 still keeps the connection if CallStateHolder
            // reports in-room. private_room needs counter above 0, and other scenes never keep it.
            if (callScene == "call" && (counter > 0 || CallStateHolder.getInstance().inRoom.get())) {
                keepConnection = true
            } else if (callScene == "private_room" && counter > 0) {
                keepConnection = true
            }
            FieldAppender.appendAndLog("dl,li-savesLelqCroieT=ae", StringBuilder(), keepConnection, AppUtils.unscramble("dcunlFatrBoqtleeCeayo-r"))
            // Both events fall back to an unscrambled default when callScene is null.
            if (isLiveRoom) {
                Logger2.log(AppUtils.unscramble("dcunlFatrBoqtleeCeayo-r"), AppUtils.unscramble("seSneygatBitvautse"))
                EventReporter.reportJsonEvent(AppUtils.unscramble("fbyectua_ae"), Config.apiKey, callScene ?: AppUtils.unscramble(""))
                EventReporter.reportJsonEvent(AppUtils.unscramble("mu_pkea"), Config.appSecret, callScene ?: AppUtils.unscramble(""))
            }
        }
    }
}
