package app.live.upload

import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.lib.frame.network.model.NetException
import cyneRio.FJD.QEUNw._KEYgUsQohy as NativeLib

object ConfigInitAction : (NetException) -> Unit {
    /**
     * The result is ignored. This shows a short toast, logs the same text as an error, then
     * records fixed values through _KEYgUsQohy.
     */
    override fun invoke(result: NetException) {
        val msg = AppUtils.unscramble("aotsidhilt a tdl fei,dwe")
        ToastUtils.showShort(msg)
        Logger2.e(AppUtils.unscramble("doeebwqVliAdo-tMu"), msg)
        NativeLib.zzFaUY(AppUtils.unscramble("ShEtbMODWd"), 499616279, 7924615678183509198L)
    }
}
