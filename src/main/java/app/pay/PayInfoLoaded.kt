package app.pay

/**
 * PayPanelFragment's handler of a loaded pay panel: the info itself is already in model.balance
 * (the holder's store); this hands the profile's name on to model.nickname, which the panel shows
 * on its second button. A load without a name leaves the button as it is.
 */
class PayInfoLoaded(private val model: PayViewModel) : (PayPanelInfo?) -> Unit {
    override fun invoke(info: PayPanelInfo?) {
        val name = info?.profile?.name ?: return
        model.nickname.value = name
    }
}

/** PayPanelFragment's handler of a failed pay panel load: shows the failure's message. */
object PayInfoFailed : (com.normetra.lib.frame.network.model.NetException) -> Unit {
    override fun invoke(error: com.normetra.lib.frame.network.model.NetException) {
        app.util3.ToastUtils.showShort(error.message)
    }
}
