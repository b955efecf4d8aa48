/*
 * Adapts a Cocos2d-x engine to the GameView contract. It holds the engine's views, context and
 * sensor helpers, and wires host listeners into the NativeBridgeManager as command handlers. It
 * also dispatches events through that manager only while the engine is neither IDLE nor
 * DESTROYING. Closing goes through setCallback, which either finishes at once or first dispatches
 * an event via EngineCallbackCoroutine and finishes with the code its result carries.
 * finishSession stores a one-shot pendingCallback, abandons audio focus and releases references on
 * the main thread; setCallback or EngineCallbackHandler.onEngineRestart later runs
 * pendingCallback.
 */
package app.bridge5

import android.content.Context
import android.media.AudioManager
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.audio4.AudioFocusAbandoner
import app.bridge2.JsBridgeHandler
import app.bridge6.DetailRequestCommand
import app.bridge6.EventCommand
import app.bridge6.EventCommandHandler
import app.bridge6.GameStatusHandler
import app.bridge6.NativeBridgeHandler
import app.bridge6.NetworkRequestCommand
import app.bridge6.PlaySoundCommand
import app.bridge6.RequestCommand
import app.bridge6.RequestHandler
import app.bridge6.SessionCommand
import app.bridge6.LinkRequestCommand
import app.bridge6.SimpleCommandHandler
import app.bridge6.StreamSessionCommand
import app.bridge6.TokenHandler
import app.bridge6.TypedCommandHandler
import app.bridge6.TypedRequestCommand
import app.device.AppUtils2
import app.device.AppUtils.unregisterNetworkCallback
import app.chatroom2.NativeCallHandler
import app.game.callback.SoundListener
import app.game.loader.GameTag
import app.game.loader.GameView
import app.game.loader.LogFacade
import app.game.callback.EventListener2
import app.jsbridge.NativeBridgeManager
import app.tracking.EventTracker
import app.handler.ThreadUtils
import app.text.StringCodec
import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView
import com.normetra.lib.game.model.NetworkCallback
import com.normetra.lib.game.model.bridge.CallBackEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.cocos2dx.lib.Cocos2dxAccelerometer
import org.cocos2dx.lib.Cocos2dxAudioFocusManager
import org.cocos2dx.lib.Cocos2dxLib
import org.cocos2dx.lib.Cocos2dxOrientationHelper

class GameBridge : GameView {

    @JvmField
    var orientationHelper: Cocos2dxOrientationHelper? = null

    @JvmField
    var bridgeListener: NativeBridgeManager? = null

    @JvmField
    var glView: Cocos2dxGLSurfaceView? = null

    var context: Context? = null

    @JvmField
    var accelerometer: Cocos2dxAccelerometer? = null

    /**
     * Set true by EngineCallbackHandler on a successful engine initialization and reset to false
     * when finishSession's pendingCallback runs; setCallback picks its close path from it.
     */
    var isFinishing: Boolean = false

    /**
     * Deferred completion built by finishSession; each shown caller invokes it on the main thread
     * and then sets it to null.
     */
    @JvmField
    var pendingCallback: (() -> Unit)? = null

    /**
     * Reported unchanged in the close-tracking event built by setCallback.
     */
    var startTime: Long = 0

    var networkCallback: NetworkCallback? = null

    var gameId: String = StringCodec.decode("")

    @JvmField
    val coroutineScope = CoroutineScope(Dispatchers.Default)

    override fun setLifecycleListener(listener: SoundListener) {
        // When bridgeListener is null, before setup or after finishSession, these registrations
        // are skipped without error; the same holds for every listener setter below.
        bridgeListener?.apply {
            replaceHandler(GameStatusHandler(listener))
            replaceHandler(PlaySoundCommand(gameId, listener))
        }
    }

    @JvmField
    var isReady = false

    override fun getView(): View? {
        // rootView wins when both exist; glView is only the fallback.
        return rootView ?: glView
    }

    override fun sendEvent(eventName: String, params: HashMap<String, Any>) {
        // Events are dropped while the engine is IDLE or DESTROYING, a state setCallback may have
        // just entered.
        if (Cocos2dxLib.getEngineState() != Cocos2dxLib.aB.IDLE && Cocos2dxLib.getEngineState() != Cocos2dxLib.aB.DESTROYING) {
            LogFacade.instance.i("8ebeee0e6f", "5f38e7" + eventName)
            // The caller's map is mutated: the game id is added only if the caller did not supply
            // one.
            if (!params.containsKey(StringCodec.decode("gdaeIm"))) {
                params[StringCodec.decode("gdaeIm")] = gameId
            }
            bridgeListener?.dispatchNative(eventName, params as HashMap<String, Any?>, null)
        }
    }

    var rootView: FrameLayout? = null

    override fun getConfig(): GameTag = AppUtils2(this)


    override fun setProgressListener(listener: NativeCallHandler) {
        bridgeListener?.replaceHandler(NativeBridgeHandler(listener))
    }

    override fun setCallback(callback: ((CallBackEntity) -> Unit)?) {
        LogFacade.instance.i("8ebeee0e6f", "0615a" + isFinishing)

        // Start of the close, used to report its duration; for example, a call at 1000 ms answered
        // at 1450 ms reports 450.
        val timestamp = System.currentTimeMillis()

        // Wraps the host callback so every close is tracked with result code, message, startTime
        // and elapsed time. It is always passed to finishSession, so the event is sent even when
        // callback is null.
        val myCallback: (CallBackEntity) -> Unit = { result: CallBackEntity ->
            val startTs = startTime
            EventTracker.sendEvent(
                StringCodec.decode("fmsl_oeyeagdr_t"),
                StringCodec.decode("coosc"),
                gameId,
                Pair(StringCodec.decode("rteuls"), result.code.toString()),
                Pair(StringCodec.decode("e_aosresegrmr"), result.msg),
                Pair(StringCodec.decode("piyatelm"), startTs.toString()),
                Pair(StringCodec.decode("tm"), (System.currentTimeMillis() - timestamp).toString())
            )
            callback?.invoke(result)
        }

        // An enabled engine that is still preparing or launching is marked for destruction and
        // moved to DESTROYING, so sendEvent stops dispatching from here on.
        if (glView?.enabled == true && (Cocos2dxLib.getEngineState() == Cocos2dxLib.aB.PREPARE || Cocos2dxLib.getEngineState() == Cocos2dxLib.aB.LAUNCH)) {
            glView?.isDestroyPending = true
            Cocos2dxLib.setEngineState(Cocos2dxLib.aB.DESTROYING)
        }

        // The engine never reported a successful start, so the close finishes immediately with
        // code -2 and the completion runs on the main thread.
        if (!isFinishing) {
            finishSession(-2, null, myCallback)
            ThreadUtils.runOnMainThread {
                val callback = pendingCallback
                callback?.invoke()
                pendingCallback = null
            }

        } else if (callback != null && Cocos2dxLib.getEngineState() != Cocos2dxLib.aB.IDLE) {

            val eventName = StringCodec.decode("doeysmaerGt")
            val params = HashMap<String, Any>()
            // Code -1 from the result finishes with -1. Any other code finishes with the result
            // itself, and its pendingCallback is left for another caller such as
            // EngineCallbackHandler.onEngineRestart to run.
            val onResult: (CallBackEntity) -> Unit = { result ->
                if (result.code == -1) {
                    finishSession(-1, null, myCallback)
                    if (!isFinishing) {
                        ThreadUtils.runOnMainThread {
                            val pending = pendingCallback
                            pending?.invoke()
                            pendingCallback = null
                        }
                    }
                } else {
                    finishSession(result.code, result, myCallback)
                }
            }
            // params was just created, so this check always passes and the game id is always
            // added.
            if (!params.containsKey(StringCodec.decode("gdaeIm"))) {
                params[StringCodec.decode("gdaeIm")] = gameId
            }
            // Started on GlobalScope, so the coroutine is not cancelled through this bridge's
            // coroutineScope or by finishSession.
            GlobalScope.launch(block = EngineCallbackCoroutine(1000L, onResult, params, this@GameBridge, eventName, null) as suspend CoroutineScope.() -> Unit)

        } else {
            // Reached when initialization succeeded but there is no host callback or the engine is
            // IDLE; the close finishes at once with code 2.
            finishSession(2, null, myCallback)
            ThreadUtils.runOnMainThread {
                val callback = pendingCallback
                callback?.invoke()
                pendingCallback = null
            }
        }
    }

    override fun setErrorListener(listener: JsBridgeHandler?) {
        bridgeListener?.apply {
            replaceHandler(RequestCommand(listener))
            replaceHandler(TypedRequestCommand(listener))
            replaceHandler(DetailRequestCommand(listener))
            replaceHandler(SimpleCommandHandler(listener))
            replaceHandler(LinkRequestCommand(listener))
            replaceHandler(RequestHandler(listener))
            replaceHandler(StreamSessionCommand(listener))
            replaceHandler(NetworkRequestCommand(listener))
            replaceHandler(EventCommandHandler(listener))
            replaceHandler(TokenHandler(listener))
            replaceHandler(TypedCommandHandler(listener))
            replaceHandler(SessionCommand(listener))
        }
    }

    override fun setStateListener(handler: EventListener2) {
        bridgeListener?.replaceHandler(EventCommand(handler))
    }

    /**
     * Teardown shared by every close path. The completion is stored in pendingCallback instead of
     * being called here, so the host sees the result only when someone runs pendingCallback.
     */
    fun finishSession(
        code: Int,
        result: CallBackEntity?,
        callback: ((CallBackEntity) -> Unit)?,
    ) {
        LogFacade.instance.i("8ebeee0e6f", "df90f5f80")

        // The closure resets isFinishing and, when no result was given, builds a CallBackEntity
        // from code. gameId and the timestamp are read when it runs, not when it is created.
        pendingCallback = {
            isFinishing = false
            callback?.let {
                val entity = result ?: CallBackEntity(
                    code, when (code) {
                        -2 -> StringCodec.decode("D  rageees .ne  no toeo,gjntdgebo'tmcndatnm t ieinysi ei")
                        -1 -> StringCodec.decode("domm.y urteatetoesgi ")
                        else -> StringCodec.decode("domc.y srseasetecsgu ")
                    }, gameId, System.currentTimeMillis(), null
                )
                callback(entity)
            }
        }

        // Locking on the manager class and nulling y inside the lock means a second finishSession
        // finds y null and skips abandoning focus again.
        synchronized(Cocos2dxAudioFocusManager::class.java) {
            Cocos2dxAudioFocusManager.y?.apply {
                val audioManager =
                    context.getSystemService(StringCodec.decode("auiod")) as AudioManager
                val requestAbandon =
                    audioManager.abandonAudioFocus(Cocos2dxAudioFocusManager.ab)
                if (requestAbandon == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.d(
                        StringCodec.decode("AFMeoauursigadcno"),
                        StringCodec.decode("aoiuc!nFsdAcedsboeoncuad u")
                    )
                } else {
                    Log.e(
                        StringCodec.decode("AFMeoauursigadcno"),
                        StringCodec.decode("aoiuibAoaad !olnfudscedFn")
                    )
                }
                Cocos2dxAudioFocusManager.y.ab(AudioFocusAbandoner())
                Cocos2dxAudioFocusManager.y = null
            }
        }

        // Reference release is posted to the main thread, and the network callback is unregistered
        // before context is cleared because that call is made on context. Afterwards
        // bridgeListener is null, so the listener setters and sendEvent do nothing.
        ThreadUtils.runOnMainThread {
            try {
                networkCallback?.let { callback ->
                    context.unregisterNetworkCallback(callback)
                }
                networkCallback = null

                context = null

                rootView?.removeAllViews()
                rootView = null
                // Loaders are cleared before the manager is dropped, so anything still holding the
                // manager sees an empty loader collection.
                bridgeListener?.commandsManager?.loaders?.clear()
                bridgeListener = null

                accelerometer = null
                orientationHelper = null
                glView = null
            } catch (e: Exception) {
                LogFacade.instance.e("8ebeee0e6f", "3d072f" + e.message, e)
            }
        }

    }
}
