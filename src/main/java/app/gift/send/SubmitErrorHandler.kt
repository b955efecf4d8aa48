package app.gift.send

import app.util3.ToastUtils
import com.normetra.lib.frame.network.model.NetException

/** Tells the user why a submit request failed, with the server's message; the dialog stays open. */
object SubmitErrorHandler : (NetException) -> Unit {
    override fun invoke(error: NetException) {
        ToastUtils.showShort(error.message)
    }
}
