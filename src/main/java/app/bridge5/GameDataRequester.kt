/*
 * Turns the game view's callback-based native call into a suspending request that sends the view's
 * audioUrl and returns what the callback delivers.
 */
package app.bridge5

import app.util3.AppUtils
import com.normetra.lib.game.model.bridge.CallBackEntity
import com.normetra.lib.game.model.bridge.JsParam
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Requests game data from the game view and suspends until its callback answers
 */
class GameDataRequester(private val bridge: @ParameterName(name = "bridge") GameHost) {
    /**
     * The caller stays suspended until the callback fires. If the callback fires twice, the second
     * resume throws.
     */
    suspend fun request(): CallBackEntity = suspendCoroutine { cont ->
        bridge.h5GameView.run {
            callNative(
                JsParam(
                    AppUtils.decode("doeysmaerGt"), mutableMapOf(
                        AppUtils.decode("gdaeIm") to audioUrl
                    )
                )
            ) { result ->
                cont.resume(result)
            }
        }
    }
}
