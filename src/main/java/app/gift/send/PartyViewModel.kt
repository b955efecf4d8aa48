/*
 * Holds the state for a party room's game and mode panel. A profile set into partyInfoSource seeds
 * four editable flows, and uiState combines all five into one GameListState. That state is kept
 * live while collected and for five seconds after the last collector leaves.
 */
package app.gift.send

import androidx.lifecycle.viewModelScope
import app.flowops.FlowSeed
import app.base.BaseViewModel
import app.compose.state.CountFlag
import app.config2.AppConfig
import androidx.lifecycle.asFlow
import app.live.gamepanel.GameListState
import app.live.room5.RoomMode
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.live.data.PartyProfileInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PartyViewModel : BaseViewModel<Unit>() {

    val partyInfoSource = FlowSeed<PartyProfileInfo>()
    /**
     * Null values from the seed are dropped, so uiState and the init collector wait for a real
     * profile.
     */
    val partyInfo: Flow<PartyProfileInfo> = partyInfoSource.asFlow().filterNotNull()
    val roomTitle = MutableStateFlow<String?>(null)
    val memberCount = MutableStateFlow(0)
    val currentGame = MutableStateFlow<GameInfo?>(null)
    val roomMode = MutableStateFlow(RoomModeType.MODE_CHAT.value)

    val uiState: StateFlow<GameListState> = combine(partyInfo, roomTitle, memberCount, currentGame, roomMode) { info, title, count, game, mode ->
        val countFlags = info.takeMicWayList?.map {
            CountFlag(
                it.takeMicWay,
                it.takeMicWay != 2 || mode != RoomModeType.MODE_VIDEO.value || AppConfig.isFeatureWindowEnabled()
            )
        } ?: emptyList()

        // The theme list shows only in chat mode, and the game falls back to the profile's current
        // theme. The selected flag is the one whose level equals memberCount.
        GameListState(
            listOf(RoomMode.chatMode.value, RoomMode.videoMode.value),
            if (mode == RoomModeType.MODE_VIDEO.value) RoomMode.videoMode.value else RoomMode.chatMode.value,
            if (mode == RoomModeType.MODE_CHAT.value) info.themeList else emptyList(),
            game ?: info.themeList.find { it.gameId == info.themeId },
            countFlags,
            countFlags.find { it.level == count },
            true,
            title ?: info.announcement ?: AppUtils.unscramble(""),
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), GameListState())

    init {
        viewModelScope.launch {
            // Each new profile overwrites title, count and game, so edits made through those flows
            // last only until the next profile arrives.
            partyInfo.collect { info ->
                roomTitle.value = info.announcement
                memberCount.value = info.takeMicWay
                currentGame.value = info.themeList.find { it.gameId == info.themeId }
            }
        }
    }
}
