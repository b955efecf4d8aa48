/*
 * Reads a function name, an id and optional data from a parameter map. It hands them to a native
 * sender on the main dispatcher and suspends until the sender's callback answers. The answer comes
 * back as a map holding the result code, the echoed id, a timestamp and the sender's message. If
 * the name or id is missing, null is returned at once.
 */
package app.bridge6

import android.os.RemoteException
import app.util3.AppUtils
import app.game.callback.NativeCallBridge
import com.normetra.lib.game.model.bridge.CallNativeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Native API Bridge Handler
 */

class NativeBridgeHandler(private val nativeSender: @ParameterName(name = "nativeSender") NativeCallBridge) :
    BridgeCommand {
    override fun name(): String = AppUtils.decode("caHetnlaNlevdlia")

    override suspend fun handle(params: Map<*, *>?): Map<*, *>? {
        // Both the function name and the id must be Strings. A missing entry or another type
        // returns null before any native call is made.
        val function = params?.get(AppUtils.decode("cnadmmo")) as? String ?: return null
        val arg = params?.get(AppUtils.decode("gdaeIm")) as? String ?: return null
        // Data is optional and becomes null when absent or not a map. The cast is unchecked, so
        // key and value types are not verified.
        val data = params?.get(AppUtils.decode("data")) as? Map<String, Any>
        // If the caller is cancelled while waiting, a later resume from the callback is ignored
        // instead of throwing.
        return suspendCancellableCoroutine { cont ->
            try {
                // launch returns at once, so the outer catch only sees exceptions raised while
                // scheduling. The native call itself runs later on the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // The reply adds the current time in milliseconds and puts the sender's
                        // message under its own key. The other message key carries a fixed decoded
                        // string.
                        nativeSender.callNative(function, CallNativeModel(arg, data)) { code, mgs ->
                            cont.resume(
                                mapOf(
                                    AppUtils.decode("code") to code,
                                    AppUtils.decode("mgs") to AppUtils.decode(""),
                                    AppUtils.decode("gdaeIm") to arg,
                                    AppUtils.decode("ttmpmisae") to System.currentTimeMillis(),
                                    AppUtils.decode("data") to mgs
                                )
                            )
                        }
                    } catch (e: RemoteException) {
                        // A RemoteException from the native call resumes with null. Other
                        // exception types are not caught here.
                        cont.resume(null)
                    }
                }
            } catch (e: RemoteException) {
                cont.resume(null)
            }
        }
    }
}
