package app.jsbridge.command

import app.command.CommandInvoker
import com.normetra.lib.js_bridge.model.JsResponseBody
import script.JsCommand

/**
 * The page's "share" command (BridgeWebFragment registers it for an account): the invoker answers
 * with the share sheet opened.
 */
class ShareCommand(private val invoke: CommandInvoker) : JsCommand {
    override fun name(): String = NAME

    override suspend fun execute(map: Map<String, Any?>?): JsResponseBody =
        CommandRunner.run(invoke, NAME, map)

    companion object {
        const val NAME = "share"
    }
}
