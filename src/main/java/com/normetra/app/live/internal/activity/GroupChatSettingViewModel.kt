package com.normetra.app.live.internal.activity

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.MappedUserFlow
import app.data.MessageRepository
import app.live.seat.SeatSlot
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The group chat settings screen's state: the group's slot (its config and the current user's member row), as the
 * local group store holds it; it follows the store, so a change there shows on the screen.
 */
class GroupChatSettingViewModel : ViewModel() {
    private val slot = MutableLiveData<SeatSlot?>()

    /** The group's slot; null until the store has it. */
    val state: LiveData<SeatSlot?>
        get() = slot

    private var loadedAt: Long? = null
    private var observing: Job? = null

    /** Follows the stored group with this id; a second call switches to the new id. */
    fun load(groupId: String) {
        observing?.cancel()
        observing = viewModelScope.launch {
            val slots: Flow<SeatSlot?> = MappedUserFlow(MessageRepository.getFollowStore().observeFollows(groupId))
            slots.collect { value ->
                if (loadedAt == null && value != null) {
                    loadedAt = SystemClock.elapsedRealtime()
                }
                slot.value = value
            }
        }
    }

    /** Milliseconds since the group's settings first loaded on this screen; null before they load. */
    fun getCurrentDuration(): Long? = loadedAt?.let { SystemClock.elapsedRealtime() - it }
}
