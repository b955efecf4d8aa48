/*
 * On a network error, sets the holder's visible flag to false, ignoring the exception's content.
 */
package app.live.gift2

import com.normetra.lib.frame.network.model.NetException

class ShareResultHandler(
        val host: RoomViewModelHolder,
    ) : (NetException) -> Unit {
        override fun invoke(result: NetException) {
            host.visible = false
        }
    }
