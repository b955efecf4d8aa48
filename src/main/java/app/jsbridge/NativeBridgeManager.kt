/*
 * Wires a game surface to the JS bridge. It builds a ContextBridge over the surface, registers one
 * GameNativeCommandHandler there under its name, and fills a MapLoader with the native handlers
 * that handler dispatches to. Calls from native to JS go the other way through dispatchNative,
 * which queues a request under a fixed unscrambled name and schedules a flush. Replies reach the
 * caller's optional callback through JsResponseCallback. replaceHandler swaps a registered handler
 * by name after construction.
 */
package app.jsbridge

import android.content.Context
import android.text.TextUtils
import app.bridge6.ClipboardHandler
import app.bridge6.CopyToClipboardCommand
import app.bridge6.DeviceInfoHandler
import app.bridge6.GameConfigHandler
import app.bridge6.HttpProxyHandler
import app.bridge6.HttpRequestCommand
import app.bridge6.NetworkTypeHandler
import app.bridge6.ServerTimeHandler
import app.bridge6.BridgeCommand
import app.bridge6.UserInfoHandler
import app.bridge6.FileDownloadHandler
import app.game.loader.GameSession
import bridge.LogHandler
import bridge.ProgressTaskHandler
import bridge.SaveFileHandler
import app.util3.AppUtils
import com.normetra.lib.game.engine.Cocos2dxGLSurfaceView
import com.normetra.lib.game.model.bridge.CallBackEntity
import com.normetra.lib.game.model.bridge.JsParam
import com.normetra.lib.js_bridge.model.NativeRequestModel
import java.util.HashMap
import java.util.LinkedHashMap

class NativeBridgeManager(
    context: Context,
    session: GameSession,
    view: Cocos2dxGLSurfaceView
) {

    val commandsManager = MapLoader()
    val gameEngine: ContextBridge = ContextBridge(context, SurfaceBridge(view))

    init {
        val nativeCommand = GameNativeCommandHandler(commandsManager)
        // Only this one command goes into the engine's handler table; the handlers registered
        // below live in commandsManager and are reached through it.
        gameEngine.handlers[nativeCommand.name()] = nativeCommand

        commandsManager.register(DeviceInfoHandler(session))
        commandsManager.register(UserInfoHandler(session))
        commandsManager.register(GameConfigHandler(session))
        commandsManager.register(HttpProxyHandler())
        commandsManager.register(HttpRequestCommand())
        commandsManager.register(LogHandler())
        commandsManager.register(ProgressTaskHandler(true, session.view.key))
        // Download progress is turned into an event map and pushed back to JS through
        // dispatchNative with no callback; the progress value sits inside the nested data map.
        val progress: (Float, String) -> Unit = { progressValue: Float, tag: String ->
            val map = LinkedHashMap<String, Any?>()
            map[AppUtils.unscramble("pegorsrs")] = progressValue
            val pairs = arrayOf<Pair<String, Any?>>(
                Pair(AppUtils.unscramble("code"), AppUtils.unscramble("1")),
                Pair(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                Pair(AppUtils.unscramble("mgs"), AppUtils.unscramble("")),
                Pair(AppUtils.unscramble("gdaeIm"), tag),
                Pair(AppUtils.unscramble("data"), map)
            )
            val map1 = hashMapOf(*pairs)
            dispatchNative(AppUtils.unscramble("scPePeskgargbuaosr"), map1, null)
            Unit
        }
        commandsManager.register(FileDownloadHandler(session.view.key, progress, true))
        commandsManager.register(CopyToClipboardCommand(context))
        commandsManager.register(ClipboardHandler(context))
        commandsManager.register(SaveFileHandler(context))
        commandsManager.register(NetworkTypeHandler(context))
        commandsManager.register(ServerTimeHandler())
    }

    fun dispatchNative(
        command: String,
        data: HashMap<String, Any?>?,
        callback: ((CallBackEntity) -> Unit)?,
    ) {
        // A null data map is sent as an empty one, as JsParam takes no null param.
        @Suppress("UNCHECKED_CAST")
        val param = JsParam(command, (data ?: HashMap()) as Map<String, Any>)
        // An empty command name queues nothing, and the callback is then never called.
        if (!TextUtils.isEmpty(param.command)) {
            val s1 = AppUtils.unscramble("g5aemHdmonmCa")
            val map1 = mapOf(
                Pair(AppUtils.unscramble("cnadmmo"), param.command),
                Pair(AppUtils.unscramble("paamr"), param.param)
            )
            val responseCallback = JsResponseCallback(this, callback)
            with(gameEngine) {
                // Each call adds one request to the engine's pending list and then calls
                // scheduleFlush; the callback wrapper travels with the request and turns the reply
                // map into a CallBackEntity.
                this.pendingRequests.add(NativeRequestModel().also {
                    it.name = s1
                    it.data = map1
                    it.callback = responseCallback
                })
                scheduleFlush()
            }
        }
    }

    /**
     * Removes any handler already stored under the command's name and then registers the new one,
     * so a later lookup by that name reaches the replacement.
     */
    fun replaceHandler(command: BridgeCommand) {
        val s = command.name()
        with(commandsManager) {
            if (this.loaders.containsKey(s)) {
                if (this.loaders.containsKey(command.name())) {
                    this.loaders.remove(command.name())
                }
            }
            register(command)
        }
    }

}
