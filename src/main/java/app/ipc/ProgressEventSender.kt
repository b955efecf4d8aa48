/*
 * Turns a progress value and a tag into a JsParam event and hands it straight to the H5GameView
 * through callNative, with no callback. It uses the same scrambled keys and values as the progress
 * lambda in NativeBridgeManager, which sends through the bridge queue instead.
 */
package app.ipc

import com.normetra.lib.game.engine.web.H5GameView
import com.normetra.lib.game.model.bridge.JsParam
import app.util3.AppUtils
import java.util.LinkedHashMap

internal class ProgressEventSender(
    private val view: H5GameView
) : (Float, String) -> Unit {

    override fun invoke(floatValue: Float, tag: String) {
        val param = JsParam(
            AppUtils.unscramble("scPePeskgargbuaosr"),
            hashMapOf<String, Any>(
                Pair(AppUtils.unscramble("code"), AppUtils.unscramble("1")),
                Pair(AppUtils.unscramble("ttmpmisae"), System.currentTimeMillis()),
                Pair(AppUtils.unscramble("mgs"), AppUtils.unscramble("")),
                Pair(AppUtils.unscramble("gdaeIm"), tag),
                Pair(
                    AppUtils.unscramble("data"),
                    LinkedHashMap<String, Any?>().also {
                        // The float progress sits one level down, inside the nested data map, not
                        // at the top.
                        it[AppUtils.unscramble("pegorsrs")] = floatValue
                    }
                )
            )
        )
        view.callNative(param, null)
    }
}
