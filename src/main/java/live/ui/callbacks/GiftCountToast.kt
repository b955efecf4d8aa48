/*
 * Formats the room member count into string t7o and pushes it to the target's liveData. A null
 * RoomDetail shows 0.
 */
package live.ui.callbacks

import app.live.model4.RoomDetail
import app.util3.AppResources
import com.normetra.app.live.R

/**
 * Roomdetail handler
 */
class GiftCountToast(
    private val target: BaseMessage
) : (RoomDetail?) -> Unit {

    override fun invoke(jz: RoomDetail?) {
        val n = jz?.roomMemberCnt ?: 0
        target.liveData.jY(AppResources.getString3(R.string.t7o, n))
    }
}
