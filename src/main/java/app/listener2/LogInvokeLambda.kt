/*
 * Shows a short toast made of an unscrambled prefix plus the received value, then passes fixed
 * constant arguments to ValueSink.consume.
 */
package app.listener2

import app.runtime.sink.ValueSink
import app.util3.AppUtils
import app.util3.ToastUtils

object LogInvokeLambda : (Any?) -> Unit {
    override fun invoke(value: Any?) {

        ToastUtils.showShort(AppUtils.unscramble("aic,udsssdetdsds acut  =") + value);
        ValueSink.consume(
            28624, 731183605,
            AppUtils.unscramble("dXGQVnkloC"), false, 0.3347088f, 0.031450624290563556
        )
    }
}
