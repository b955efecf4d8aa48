package app.jsbridge.command

import app.command.CommandInvoker
import com.normetra.lib.js_bridge.model.JsResponseBody
import script.JsCommand

/**
 * The page's "uploadPdf" command (BridgeWebFragment registers it for an account): the invoker answers
 * with the picked document's url.
 */
class UploadPdfCommand(private val invoke: CommandInvoker) : JsCommand {
    override fun name(): String = NAME

    override suspend fun execute(map: Map<String, Any?>?): JsResponseBody =
        CommandRunner.run(invoke, NAME, map)

    companion object {
        const val NAME = "uploadPdf"
    }
}
