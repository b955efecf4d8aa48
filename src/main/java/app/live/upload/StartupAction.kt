package app.live.upload

import app.util3.StringDecoder2
import nativebridge.NativeBridge

object StartupAction : (Any?) -> Unit {
    /**
     * The argument is ignored. The same text goes to the debug log and to a short toast.
     */
    override fun invoke(unit: Any?) {
        // 记录日志并显示 Toast
        val toastText = StringDecoder2.AppUtils.unscramble("a hld  eitwdeottsdi")
        StringDecoder2.Logger2.d(StringDecoder2.AppUtils.unscramble("doeebwqVliAdo-tMu"), toastText)
        StringDecoder2.ToastUtils.showShort(toastText)

        NativeBridge.trackEvent(8157812370914280066L, 0.6595807612657054, 0.8865136070208107)
    }
}
