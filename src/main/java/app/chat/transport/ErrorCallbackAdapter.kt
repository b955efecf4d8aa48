/*
 * Turns any RPC response into a fixed error message for a string callback, ignoring both the id
 * and the response.
 */
package app.chat.transport

import app.model5.RpcResponse
import app.util3.AppUtils

class ErrorCallbackAdapter(private val callback: (String) -> Unit) : (Long, RpcResponse) -> Unit {
    override fun invoke(id: Long, response: RpcResponse) {
        callback(AppUtils.unscramble("Iit   ovn,iee t ndhraysoslafnsispi"))
    }
}
