package app.gift.send

import androidx.lifecycle.ViewModel
import app.live.model4.ThemeOption
import app.live.room5.RoomMode
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The room's setup state shared by the host's panels (the room5 mode panel selects the mode,
 * LiveCallController reads it to tell a game party room from a plain one).
 */
class CallStateViewModel : ViewModel() {

    /** The selected room mode; null until one is chosen. */
    val currentMode = MutableStateFlow<RoomMode?>(null)

    /** The theme picked in the room panel's list (GameSelectToggle); null while none is. */
    val selectedTheme = MutableStateFlow<ThemeOption?>(null)

    fun selectMode(mode: RoomMode) {
        currentMode.value = mode
    }
}
