/*
 * Handles a game-status bridge command by reading an event type and a nested parameter map from
 * the incoming params. When the type is status_game_init, the nested map is turned into
 * GameStatusParams and its gameId, code and msg are reported through EventTracker. Whenever the
 * nested map exists, it is then passed with the event type to the optional SoundListener. The
 * command always returns null.
 */
package app.bridge6

import app.game.callback.SoundListener
import app.game.loader.LogFacade
import app.imageload.GlideOptionsFactory
import app.tracking.EventTracker
import app.prefs2.JsonUtil
import app.strings.StringCodec
import com.normetra.lib.game.model.status.GameStatusParams

/**
 * 接收游戏状态变化：初始化状态时上报事件，并把参数转发给监听器。
 */
class GameStatusHandler(
    private val listener: SoundListener?
) : BridgeCommand {
    private val logTag = GameStatusHandler::class.java.simpleName
    override fun name(): String = StringCodec.decode("oeunatgShmaaGntCes")

    override suspend fun handle(params: Map<*, *>?): Map<*, *>? {
        LogFacade.d(logTag, GlideOptionsFactory.concatMap("bf987", params))

        val eventType = params?.get(StringCodec.decode("ssttua")) as String?
        // 提取 paamr 子节点
        val eventParams = params?.get(StringCodec.decode("paamr")) as? Map<*, *>

        // If the nested entry is missing or is not a map, nothing is reported and the listener is
        // not called.
        if (eventParams != null) {
            if (eventType == "status_game_init") {
                // 先转成 JSON，再交给 Gson 解析为 GameStatusParams
                val onlyFields: GameStatusParams = JsonUtil.gson.fromJson(
                    JsonUtil.toJson(eventParams),
                    GameStatusParams::class.java
                )

                // 上报事件
                EventTracker.sendEvent(
                    StringCodec.decode("fmai_s_gtttls_euian"),
                    StringCodec.decode("coosc"),
                    onlyFields.gameId,
                    *arrayOf(StringCodec.decode("e_rorocerd") to onlyFields.code.toString(), StringCodec.decode("e_aosresegrmr") to onlyFields.msg)
                )
            }
            // Runs for every event type, including the init one, and eventType may still be null
            // here.
            listener?.onEvent(eventType, eventParams as Map<String, Any>)
        }

        return null
    }
}
