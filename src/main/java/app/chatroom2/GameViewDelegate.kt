/*
 * Stands in front of an optional GameView held in delegate and forwards each listener setter and
 * sendEvent to it, so calls made before delegate is set are dropped rather than failing. getConfig
 * is the exception: it throws if delegate is null. parseGameUrl decides nativeMode and stores the
 * URL's query in params. dispatchNotification turns scene notifications into events through
 * sendEvent, and setCallback also stops the sound effect that is playing.
 */
package app.chatroom2

import V2.ErrorDispatcher
import android.view.View
import app.game.callback.EventListener2
import app.camera.dispatch.BooleanAppender
import panel.ChatPanel
import app.bridge2.JsBridgeHandler
import app.game.callback.SoundListener
import app.game.loader.GameTag
import app.game.loader.GameView
import app.live.rtc.RtcManager
import app.scene.SceneNotification
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.game.model.bridge.CallBackEntity

internal class GameViewDelegate: GameView {
    var delegate: GameView? = null
    /**
     * True until parseGameUrl runs; after that it holds that method's result.
     */
    var nativeMode = true
    var params = HashMap<String, Any>()

    /**
     * Fetched from the service locator on the first access to value, then reused.
     */
    val lazyService = lazy {
        RalraTia.ServiceLocator.getService(ChatPanel::class.java)
    }

    override fun getConfig(): GameTag {
        return delegate!!.getConfig()
    }

    override fun getView(): View? {
        return delegate?.getView()
    }

    override fun setCallback(callback: ((CallBackEntity) -> Unit)?) {
        // Wraps the caller's callback so each result is logged as success or failure before it is
        // passed on; a null callback still gets the logging.
        delegate?.setCallback(object: (CallBackEntity) -> Unit {
            override fun invoke(entity: CallBackEntity) {
                if (entity.isSuccess) {
                    Logger2.i(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("domce ssgcruys eetas"))
                } else {
                    Logger2.i(AppUtils.unscramble("SlHrGlieaeempcao"), AppUtils.unscramble("domidtal: aeeogefyr cs,") + entity.code + AppUtils.unscramble(",mg:s") + entity.msg)
                }
                callback?.invoke(entity)
            }
        })
        // Runs even when no delegate is set, so the sound effect is stopped whenever a callback is
        // installed.
        SoundEffectPlayer.player?.cancel(null)
        RtcManager.instance.stopEffect(6668889)
    }

    override fun setErrorListener(errorListener: JsBridgeHandler) {
        delegate?.setErrorListener(errorListener)
    }

    override fun setStateListener(propertyListener: EventListener2) {
        delegate?.setStateListener(propertyListener)
    }

    override fun setProgressListener(progressListener: NativeCallHandler) {
        delegate?.setProgressListener(progressListener)
    }

    override fun setLifecycleListener(listener: SoundListener) {
        delegate?.setLifecycleListener(listener)
    }

    fun parseGameUrl(url: String): Boolean {
        // A URL that begins with the checked prefix, compared in lower case, starts out as not
        // native.
        var protocol = url.lowercase().startsWith(AppUtils.unscramble("http"))
        this.nativeMode = !protocol
        BooleanAppender.appendAndLog("ipt=Hts", StringBuilder(), protocol, AppUtils.unscramble("SlHrGlieaeempcao"))

        var param = try {
            WebSceneHelper.parseQuery(url)
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError("uae rr rpr eoisr", StringBuilder(), e, Logger2, AppUtils.unscramble("SlBarGsgasoeeuiancmMa"))
            // A query that fails to parse leaves params empty, so nativeMode keeps the value from
            // the prefix check.
            HashMap<String, Any>()
        }

        this.params = param
        // When the query carries this key, its value overrides the prefix check: "Native" in any
        // letter case gives true, and any other value gives false, even for a URL without the
        // prefix.
        if (params.containsKey(AppUtils.unscramble("oteepp_yn"))) {
            nativeMode = (params[AppUtils.unscramble("oteepp_yn")].toString().lowercase() == "native")
        }
        ErrorDispatcher.appendFlagAndLog(StringBuilder().append(AppUtils.unscramble("iimaat=GeeNvs")), nativeMode, AppUtils.unscramble("SlHrGlieaeempcao"))
        return nativeMode
    }

    /**
     * Hands a pushed scene notification to the game. As for the other social-game hosts
     * (ResolveSceneCoroutine), only a notification for all scenes reaches it; its type and data go
     * under the same keys that the web bridges send (ApiWebBridge.sendJsonEvent).
     */
    fun dispatchNotification(notification: SceneNotification?) {
        if (notification == null || !notification.all_scenes) return
        val event = HashMap<String, Any>()
        event[AppUtils.unscramble("type")] = notification.type
        event[AppUtils.unscramble("psaamr")] = notification.data_
        // With no delegate set, sendEvent drops the event.
        sendEvent(SCENE_NOTIFICATION_EVENT, event)
    }

    companion object {
        /** The event name the game gets scene notifications under. */
        const val SCENE_NOTIFICATION_EVENT = "sceneNotification"
    }

    override fun sendEvent(action: String, params: HashMap<String, Any>) {
        delegate?.sendEvent(action, params)
    }
}
