package app.gift.send

import com.normetra.lib.frame.network.model.NetException as BannerLoadResult

internal class MessageSetter(private val messageLive: DelayedCheckTask) :
    (BannerLoadResult) -> Unit {

    /**
     * Copies the failure message into keyword for display.
     */
    override fun invoke(result: BannerLoadResult) {
        messageLive.keyword.postValue(result.message)
    }

}
