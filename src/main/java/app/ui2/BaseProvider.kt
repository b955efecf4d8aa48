package app.ui2

import com.normetra.lib.frame.network.model.NetException

/**
 * The error handler that DialogHelper.notifyDismissed gives a request: the failure's code and
 * message go to DialogHelper.handleErrorCode, which toasts or stays silent by code.
 */
object BaseProvider : (NetException) -> Unit {
    override fun invoke(error: NetException) {
        DialogHelper.handleErrorCode(error.code, error.message)
    }
}
