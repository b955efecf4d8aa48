/*
 * Receives one bridge command from the JS side and pulls a command name and a parameter map out of
 * its data. It runs them through MapLoader.loadSuspend and wraps the answer as a success or an
 * error response.
 */
package app.jsbridge

import app.game.loader.LogFacade
import app.json4.ResponseUtil
import app.util3.AppUtils
import com.normetra.lib.js_bridge.model.JsResponseBody
import script.JsCommand

class GameNativeCommandHandler(
    private val commandsManager: MapLoader
) : JsCommand {

    override fun name(): String = AppUtils.unscramble("gaCnNoavdeeammimt")

    override suspend fun execute(data: Map<String, Any?>?): JsResponseBody =
        if (data == null) {
            // A null data map gets code 20001 without touching the loader.
            ResponseUtil.create(null, 20001, null)
        } else {
            val command = data[AppUtils.unscramble("cnadmmo")] as String?
            @Suppress("UNCHECKED_CAST")
            val paramResult = runCatching { data[AppUtils.unscramble("paamr")] as MutableMap<String, Any?>? }
            // A param value that is not a map is logged, and params then go on as null rather than
            // failing the command.
            val error = paramResult.exceptionOrNull()
            if (error != null) {
                LogFacade.instance
                    .e("1edc95210", "f3bab23b0e8" + error.message, error)
            }
            val params = paramResult.getOrNull()
            val result = commandsManager.loadSuspend(command, params)
            val response = if (result != null) {
                ResponseUtil.success(result, null)
            } else {
                // A null result from the loader maps to code 10000.
                ResponseUtil.create(null, 10000, null)
            }
            response
        }

    companion object {
        const val NAME = "gameNativeCommand"
    }
}
