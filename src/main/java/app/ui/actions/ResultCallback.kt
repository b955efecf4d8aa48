package app.ui.actions

import app.util3.ToastUtils
import com.normetra.lib.frame.network.model.NetException

/**
 * The failure of the matching banner's cancel request (ShowDialogClickListener): the loading dialog
 * closes, the banner stays open and the server's message is shown.
 */
class ResultCallback(private val banner: BannerHost) : (NetException) -> Unit {
    override fun invoke(error: NetException) {
        banner.getLoadingDialog()?.dismiss()
        if (banner.isAdded) ToastUtils.showShort(error.message)
    }
}
