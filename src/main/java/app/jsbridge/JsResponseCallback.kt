package app.jsbridge

import app.game.loader.LogFacade
import app.util3.AppUtils
import com.normetra.lib.game.model.bridge.CallBackEntity

internal class JsResponseCallback(
    bridge: NativeBridgeManager,
    private val callback: ((CallBackEntity) -> Unit)?
) : (Map<*, *>?) -> Unit {

    /**
     * The status may arrive as any number; a null map or a missing status gives status 0. Any
     * other failure reading the map is caught and logged, and the callback then never runs.
     */
    override fun invoke(map: Map<*, *>?) {
        var err1: Throwable? = null
        try {
            val status = (map?.get(AppUtils.unscramble("code")) as? Number)?.toInt() ?: 0
            val text = map?.get(AppUtils.unscramble("mgs")) as? String ?: AppUtils.unscramble("")
            val extraText = map?.get(AppUtils.unscramble("gdaeIm")) as? String ?: AppUtils.unscramble("")
            val longValue = map?.get(AppUtils.unscramble("ttmpmisae")) as? Long ?: 0L
            @Suppress("UNCHECKED_CAST")
            val payload = map?.get(AppUtils.unscramble("data")) as? Map<String, Any>
            callback?.invoke(CallBackEntity(status, text, extraText, longValue, payload))
        } catch (err: Throwable) {
            err1 = err
        }
        err1?.let {
            LogFacade.instance
                .e("9a6272b24b", "668d58a3e" + it.message, it)
        }
    }
}
