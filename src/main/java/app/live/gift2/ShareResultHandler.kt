package app.live.gift2

import com.normetra.lib.frame.network.model.NetException as BannerLoadResult

/**
 * Callback that hides the host whatever result it receives.
 */
class ShareResultHandler(
        val host: RoomViewModelHolder,
    ) : (BannerLoadResult) -> Unit {
        override fun invoke(result: BannerLoadResult) {
            host.visible = false
        }
    }
