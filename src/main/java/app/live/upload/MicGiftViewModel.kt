package app.live.upload

import androidx.lifecycle.ViewModel
import app.livedata.ObservableValue
import com.normetra.app.live.live.data.MicGiftUserInfo

/**
 * The recipients that the gift panel offers (the anchor and the mic-seat users) with the choice of
 * each (MicGiftUserInfo.isSelect), and the panel's states: whether all are chosen, whether the
 * select-all button shows (blockedState), whether the panel shows (pendingState).
 */
class MicGiftViewModel : ViewModel() {

    @JvmField
    val micGiftUsers = ObservableValue<List<MicGiftUserInfo>?>(null)

    @JvmField
    val selectAllState = ObservableValue(false)

    @JvmField
    val blockedState = ObservableValue(false)

    @JvmField
    val pendingState = ObservableValue(false)

    @JvmField
    val selectAllFlag = ObservableValue(false)

    /** The room's live id: the anchor of that room is not offered as a recipient. */
    var liveId: String? = null

    /** Chooses every recipient when select is set; either way selectAllState tells whether all are chosen. */
    fun selectAll(select: Boolean) {
        val users = micGiftUsers.current().orEmpty()
        if (select) {
            users.forEach { it.isSelect = true }
        }
        selectAllState.update(users.isNotEmpty() && users.all { it.isSelect })
    }

    fun selectedUsers(): List<MicGiftUserInfo>? = micGiftUsers.current()?.filter { it.isSelect }
}
