package app.jsbridge.command

import app.command.CommandInvoker
import app.json4.ResponseUtil
import com.normetra.lib.js_bridge.model.JsResponseBody

/**
 * The commands' common step, as each of the other commands does it: the invoker runs the named
 * method (it may suspend), then a success sends the data with no message and a failure adds its
 * code and message.
 */
object CommandRunner {
    suspend fun run(invoker: CommandInvoker, name: String, map: Map<String, Any?>?): JsResponseBody {
        val result = invoker.invoke(name, map)
        return if (result.isSuccess) ResponseUtil.success(result.data, null)
        else ResponseUtil.create(result.data, result.code, result.message)
    }
}
