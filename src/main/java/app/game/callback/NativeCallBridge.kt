package app.game.callback

import app.bridge6.ResultCallback
import com.normetra.lib.game.model.bridge.CallNativeModel

/**
 * The native side of a web game: the game view (H5GameView, through NativeBridgeHandler) hands each
 * native call of the page to it, and the answer goes back through the callback. GameWebHost's
 * NativeCallHandler implements it.
 */
interface NativeCallBridge {
    fun callNative(action: String, model: CallNativeModel, callback: ResultCallback)
}
