/*
 * Save handler that builds a PrivateRoomInfo from the view model's current title, call switch and
 * selected theme. If calling is on and the title is blank, it shows a toast and saves nothing.
 * Otherwise it launches RoomInfoFetcher in viewModelScope with the new info.
 */
package app.live.ui3

import android.view.View
import androidx.lifecycle.viewModelScope
import app.gameplay.RoomInfoFetcher
import app.live.proto.PrivateRoomCallAbilityStatus
import app.util3.Logger2
import app.util3.StringDecoder
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.data.model.privat.PrivateRoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SavePrivateRoomHandler(
        private val owner: FriendResponse
) : ( View ) -> Unit  {
    override fun invoke(view: View) {
        val privateRoomInfo = PrivateRoomInfo()
        // Only an explicit true turns calling on; false and null both map to
        // PRIVATE_ROOM_CALL_ABILITY_OFF.
        val
        value = owner.
        viewModel.
        roomModeTimer.current() == true
        // The typed title (userState) is used, falling back to the saved room's title when null.
        privateRoomInfo.title = owner.
        viewModel.
        userState.current() ?: owner.viewModel.roomAnswer.current()?.title
        privateRoomInfo.callAbilityStatus = if (value) PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_ON else PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_OFF
        privateRoomInfo.useTheme = owner.viewModel.roomMode.current()
        Logger2.d(StringDecoder.decode("PtioeoafNavymrdDemiaoglMoiR"), StringDecoder.decode("sre pOavoepeRceiagatvcPnmoi=tn") + value + StringDecoder.decode(" =ifon") + privateRoomInfo)
        // Example: a null title with the switch on shows the toast, while a blank title with the
        // switch off is still saved.
        if (privateRoomInfo.title.isNullOrBlank() && value) {
            ToastUtils.showShortRes(R.string.nxj)
        } else {
            @Suppress("UNCHECKED_CAST")
            owner.viewModel.viewModelScope.launch(block = RoomInfoFetcher(privateRoomInfo, owner.viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
