/*
 * Reacts to game engine status callbacks for one launch of a GameBridge. It reports engine
 * exceptions to logging and tracking. On a restart or an initialization result it updates the
 * offline subscriber record for the game and passes the outcome to the optional download listener.
 * A successful start registers a JsNativeBridge under a fixed interface name and installs a
 * ViewPostCallback into the bridge's NativeBridgeManager. A restart clears that same interface and
 * runs the bridge's pendingCallback.
 */
package app.bridge5

import app.bridge6.IntCallback
import app.bridge6.SetTargetValueCommand
import app.engine.MessageBuilder
import app.game.loader.LogFacade
import app.game.loader.ReportingDownloadListener
import app.tracking.EventTracker
import app.offline.support.OfflineResourceUtils
import app.offline.sync.TaskLauncher
import app.offline.sync.ProjectBatchDownloadTask
import app.handler.ThreadUtils
import app.text.StringCodec
import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView
import java.util.Collections
import kotlin.jvm.internal.Ref
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.cocos2dx.lib.Cocos2dxLib

class EngineCallbackHandler(
    val flag: Ref.BooleanRef,
    val activity: GameBridge,
    val targetValue: Long,
    val glView: Cocos2dxGLSurfaceView,
    val i: Int,
    val callback: ReportingDownloadListener?,
) : Cocos2dxGLSurfaceView.StatusListener {
    override fun onGameEngineException2(
        stack: String?,
        message: String?,
        type: String?,
    ) {

        LogFacade.instance.i(
            "8ebeee0e6f",
            "5c8f7e80" + stack + "88929" + message + "fa352" + type
        )

        // message and stack are nullable, so toString() turns a missing value into the text "null"
        // rather than failing; the event is tagged with the game id and targetValue.
        EventTracker.sendEvent(
            StringCodec.decode("fmcoaelenxgit__pe"),
            StringCodec.decode("coosc"),
            activity.gameId,
            Pair(StringCodec.decode("piyatelm"), targetValue.toString()),
            Pair(StringCodec.decode("e_aosresegrmr"), message.toString()),
            Pair(StringCodec.decode("stcka"), stack.toString())
        )
    }

    override fun onEngineRestart() {
        LogFacade.instance.i("8ebeee0e6f", "d963757e524")

        // Passing null clears the JS-to-native interface that onEngineInitialized registers under
        // the same decoded name on success.
        Cocos2dxJavascriptJavaBridge.setCallNativeInterface(StringCodec.decode("AirnJgdeBorSddi"), null)

        // Runs whatever completion finishSession left in pendingCallback, then clears it so a
        // later caller does not run it again.
        ThreadUtils.runOnMainThread {
            val callback = activity.pendingCallback
            callback?.invoke()
            activity.pendingCallback = null
        }
        OfflineResourceUtils.updateSubscriber(
            activity.gameId,
            targetValue.toString(),
            true,
            false
        )
    }

    override fun onEngineInitialized(state: Int) {
        // Set before the state is inspected, so the flag records that a result arrived whether or
        // not it succeeded.
        flag.element = true

        val msg = Cocos2dxLib.getStatusMsg(state)
        val callback = callback
        val activity = activity

        val initialStatus = targetValue

        if (state == 0) {
            // State: 0 - SUCCEED
            activity.isFinishing = true
            LogFacade.instance.i("8ebeee0e6f", "d1bbdd51")

            Cocos2dxJavascriptJavaBridge.setCallNativeInterface(
                StringCodec.decode("AirnJgdeBorSddi"),
                JsNativeBridge(activity)
            )

            activity.bridgeListener?.apply {
                // The glView given to this handler is passed as the first argument, whose
                // superclass name ViewPostCallback compares.
                val callback = ViewPostCallback(glView, activity, i)

                replaceHandler(SetTargetValueCommand(callback))
            }
            ThreadUtils.runOnMainThread {
                callback?.onSuccess()
            }
            OfflineResourceUtils.updateSubscriber(
                activity.gameId,
                initialStatus.toString(),
                true,
                true
            )
        } else {

            LogFacade.instance.w("8ebeee0e6f", MessageBuilder.build("8e7706a18f", state, "e893db5", msg))

            // The sync GL thread is released for every failure except -3, -6, -7 and -10. For
            // example, -5 releases it and also queues a download below, while -3 does neither and
            // only reports the failure.
            if (state != -3 && state != -6 && state != -7 && state != -10) {
                Cocos2dxLib.nativeReleaseSyncGLThread()
            }

            if (state == -12
                || state == -11
                || state == -8
                || state == -5
                || state == -4
            ) {
                // A one-element list holding the game id behind a fixed prefix; the batch download
                // is launched without waiting for it.
                val list =
                    Collections.singletonList(StringCodec.decode("n_") + activity.gameId)
                TaskLauncher.launch(ProjectBatchDownloadTask(list, null, StringCodec.decode("0")))
            }
            // Like onSuccess, listener callbacks run on ThreadUtils, not on the calling
            // thread.
            ThreadUtils.runOnMainThread {
                callback?.onFailure(state, msg)
            }
        }
    }


    /**
     * Chooses which of the bridge's views receives a ViewBackgroundTask when an integer value
     * arrives through the installed command.
     */
    class ViewPostCallback(
        val activity: Any,
        val sActivity: GameBridge,
        val i: Int,
    ) : IntCallback {
        override fun onValue(fileSize: Int) {

            // A null canonical name, as for an anonymous or local class, makes the comparison
            // false, so the rootView branch is taken.
            val canonicalName = activity.javaClass.superclass
                .canonicalName
            val view = if (canonicalName?.equals(
                    StringCodec.decode("aieGfirpLcnoSVd.ena.elodgrwu")
                ) == true
            ) {
                sActivity.glView
            } else {
                sActivity.rootView
            }
            // If the chosen view is null nothing is posted; otherwise the task runs later from
            // that view's message queue.
            view?.post(ViewBackgroundTask(view, fileSize, i))

        }
    }
}
