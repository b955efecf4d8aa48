/*
 * Decompresses a notify payload before passing it on. When NotifyDecoder returns null, a fixed
 * message goes to errorCallback and successCallback is not called.
 */
package app.chat.transport

import app.model5.CompressedPayload
import app.notify3.NotifyDecoder
import app.util3.AppUtils

class NotifyResultHandler(
    private val errorCallback: (String) -> Unit,
    private val successCallback: (CompressedPayload) -> Unit
) : (CompressedPayload) -> Unit {
    override fun invoke(payload: CompressedPayload) {
        val decompressed = NotifyDecoder.decompressPayload(payload) ?: run {
            errorCallback(AppUtils.unscramble("Dp rrroemossrcee"))
            return
        }
        successCallback(decompressed)
    }
}
