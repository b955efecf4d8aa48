/*
 * Logs and toasts the same decoded text, then calls the native bridge with fixed arguments; the
 * incoming argument is ignored.
 */
package app.live.upload

import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import nativebridge.NativeBridge

object StartupAction : (Any?) -> Unit {
    override fun invoke(unit: Any?) {
        // 记录日志并显示 Toast
        val toastText = AppUtils.unscramble("a hld  eitwdeottsdi")
        Logger2.d(AppUtils.unscramble("doeebwqVliAdo-tMu"), toastText)
        ToastUtils.showShort(toastText)

        NativeBridge.YTalawF(8157812370914280066L, 0.6595807612657054, 0.8865136070208107)
    }
}
