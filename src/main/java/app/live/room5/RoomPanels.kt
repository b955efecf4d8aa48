/*
 * Builds a room control panel in Jetpack Compose from state held in CallStateViewModel.
 * showRoomPanel collects modes, currentMode and panelConfig, draws an optional notice bar, then a
 * translucent rounded box holding the mode row and whichever theme or game selector fits the
 * current mode, and then the row of mic and action controls. Each sub-panel reads further values
 * from the same view model and writes the user's choices straight back into them, so the view
 * model is the state all of these functions share.
 */
package app.live.room5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.UserSession
import app.events4.EventReporter
import app.feature.FeatureFlags
import app.gift.send.CallStateViewModel
import app.live.compose.rememberSelectedListState
import app.live.mic.MicOption
import app.live.model4.ThemeOption
import app.live.panel.GameSelector
import app.live.panel.MicOptionSelector
import app.live.panel.NoticeBar
import app.live.panel.NoticeInput
import app.live.panel.PanelIconButton
import app.live.panel.PanelTitle
import app.live.panel.RoomExtraOption
import app.util3.StringCodec
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.RoomModeType

/**
 * Draws a titled horizontal row with one ModeItemRow per entry in modes. The title is drawn even
 * when modes is empty. rememberSelectedListState receives both the list and selectedMode, and its
 * result becomes the LazyRow state.
 */
@Composable
fun ColumnScope.showPlayerList(
    modes: List<RoomMode>,
    selectedMode: RoomMode?,
    viewModel: CallStateViewModel
) {
    PanelTitle(stringResource(R.string.live_mode_list_title), Modifier.padding(start = 12.dp))
    Spacer(modifier = Modifier.height(10.dp))
    val listState = rememberSelectedListState(modes, selectedMode)
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
    ) {
        items(modes) { mode ->
            ModeItemRow(mode, selectedMode, viewModel)
        }
    }
}

/**
 * Shows the game selector only when a mode is selected, its modeType is 1 and games has at least
 * one entry; a null or empty list draws nothing, not even the spacer. viewModel.selectedGame is
 * collected here and also written by the selection callback, so picking a game recomposes the
 * selector with the new choice.
 */
@Composable
fun ColumnScope.showGameList(
    games: List<GameInfo>?,
    selectedMode: RoomMode?,
    viewModel: CallStateViewModel
) {
    if (selectedMode != null && selectedMode.modeType == 1 && !games.isNullOrEmpty()) {
        Spacer(modifier = Modifier.height(12.dp))
        val selectedGame by viewModel.selectedGame.collectAsState()
        GameSelector(games, selectedGame) { game ->
            viewModel.selectedGame.value = game
            // After the choice is stored, an event is reported whose four arguments are decoded at
            // call time; the last one depends on whether UserSession.isAnchor() is true.
            EventReporter.report(
                StringCodec.decode("thmee"),
                StringCodec.decode("clcki"),
                StringCodec.decode("bee_fvierlo"),
                StringCodec.decode(if (UserSession.isAnchor()) "arnhoc" else "user")
            )
        }
    }
}

/**
 * Shows a titled row of ThemeItemRow entries when the selected mode has modeType 0 and themes is
 * non-empty. Unlike showGameList, this section has its own title, and its LazyRow state comes from
 * rememberSelectedListState with the themes and the collected selectedTheme.
 */
@Composable
fun ColumnScope.showMemberList(
    themes: List<ThemeOption>?,
    selectedMode: RoomMode?,
    viewModel: CallStateViewModel
) {
    if (selectedMode != null && selectedMode.modeType == 0 && !themes.isNullOrEmpty()) {
        // selectedTheme is collected before the row is built, so rememberSelectedListState and
        // every ThemeItemRow see the same current value.
        val selectedTheme by viewModel.selectedTheme.collectAsState()
        Spacer(modifier = Modifier.height(12.dp))
        PanelTitle(stringResource(R.string.live_theme_list_title), Modifier.padding(start = 12.dp))
        Spacer(modifier = Modifier.height(10.dp))
        val listState = rememberSelectedListState(themes, selectedTheme)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
        ) {
            items(themes) { theme ->
                ThemeItemRow(theme, selectedTheme, viewModel)
            }
        }
    }
}

/**
 * Lays out up to five 46 dp controls from left to right, 38 dp apart, and each one has its own
 * flag in config. When a flag is false, that control and the gap beside it are both left out.
 */
@Composable
fun showMicControls(
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
    config: LiveRoomConfig,
    selectedMode: RoomMode?,
    viewModel: CallStateViewModel
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(38.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (config.showMicSelector) {
            // The first lambda builds the options, the second picks one from a given list, and the
            // third stores the chosen option's value in viewModel.selectedMicCount. The second
            // returns null when no option matches config.micCount and none is enabled.
            MicOptionSelector(
                Modifier.size(46.dp),
                {
                    val detail = viewModel.roomDetail.value
                    val mics = detail?.takeMics()
                    // When there is no room detail, or takeMics returns null, the list is empty.
                    // Otherwise each mic maps to one option with its micCount. For example, while
                    // currentMode equals RoomMode.presetMode's value and FeatureFlags.isEnabled()
                    // is false, micCount 2 gives a disabled option and micCount 4 an enabled one.
                    if (mics != null) {
                        // Option 2 is only selectable outside the preset mode, unless the feature flag allows it.
                        mics.map { mic ->
                            MicOption(
                                mic.micCount,
                                mic.micCount != 2 ||
                                    viewModel.currentMode.value != RoomMode.presetMode.value ||
                                    FeatureFlags.isEnabled()
                            )
                        }
                    } else {
                        emptyList()
                    }
                },
                { options ->
                    // Falls back to the first enabled option when the configured one is missing.
                    options.firstOrNull { it.value == config.micCount } ?: options.firstOrNull { it.enabled }
                },
                { option ->
                    viewModel.selectedMicCount.value = option.value
                }
            )
        }
        // The text is kept in viewModel.noticeText: the first lambda reads it and the second
        // replaces it.
        if (config.showNoticeInput) {
            NoticeInput(
                Modifier.size(46.dp),
                { viewModel.noticeText.value },
                { text -> viewModel.noticeText.value = text }
            )
        }
        if (config.showActionButton) {
            PanelIconButton(onAction, Modifier.size(46.dp), R.mipmap.ic_panel_action)
        }
        if (config.showToggleButton) {
            // The checks run in order. A modeType 2 mode whose modeValue is MODE_VIDEO shows one
            // toast. A modeType 0 mode while config.locked shows another. Only in any other case
            // is toggleHandler asked for the opposite of config.toggleOn.
            val onToggle: () -> Unit = {
                if (selectedMode != null && selectedMode.modeType == 2 &&
                    selectedMode.modeValue == RoomModeType.MODE_VIDEO.value
                ) {
                    ToastUtils.show(R.string.live_toggle_unavailable_video)
                } else if (selectedMode != null && selectedMode.modeType == 0 && config.locked) {
                    ToastUtils.show(R.string.live_toggle_unavailable_locked)
                } else {
                    viewModel.toggleHandler.onToggle(!config.toggleOn)
                }
            }
            PanelIconButton(
                onToggle,
                Modifier.size(46.dp).alpha(if (config.toggleEnabled) 1.0f else 0.4f),
                if (config.toggleOn) R.mipmap.ic_toggle_on else R.mipmap.ic_toggle_off
            )
        }
        if (config.showExtraOption) {
            RoomExtraOption(Modifier.size(46.dp), viewModel, config.locked)
        }
    }
}

/**
 * Works like showGameList but needs a modeType 2 mode whose modeValue equals MODE_CHAT. The choice
 * is stored in viewModel.selectedChatGame, so it is kept apart from selectedGame. The reported
 * event differs only in its third argument.
 */
@Composable
fun ColumnScope.showChatGameList(
    games: List<GameInfo>?,
    selectedMode: RoomMode?,
    viewModel: CallStateViewModel
) {
    if (selectedMode != null && selectedMode.modeType == 2 &&
        selectedMode.modeValue == RoomModeType.MODE_CHAT.value &&
        !games.isNullOrEmpty()
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        val selectedGame by viewModel.selectedChatGame.collectAsState()
        GameSelector(games, selectedGame) { game ->
            viewModel.selectedChatGame.value = game
            EventReporter.report(
                StringCodec.decode("thmee"),
                StringCodec.decode("clcki"),
                StringCodec.decode("ivl_isne"),
                StringCodec.decode(if (UserSession.isAnchor()) "arnhoc" else "user")
            )
        }
    }
}

/**
 * config.notice, when present, adds a notice bar with a 6 dp gap above the framed box. The mic
 * controls always follow 16 dp below the box and use the same config and currentMode.
 */
@Composable
fun showRoomPanel(
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
    viewModel: CallStateViewModel
) {
    val modes by viewModel.modes.collectAsState()
    val currentMode by viewModel.currentMode.collectAsState()
    val config by viewModel.panelConfig.collectAsState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Copying notice to a local lets the null check smart-cast it for NoticeBar, which a
        // delegated property would not allow.
        val notice = config.notice
        if (notice != null) {
            NoticeBar(Modifier.padding(horizontal = 12.dp).fillMaxWidth(), notice, config.noticeStyle)
            Spacer(modifier = Modifier.height(6.dp))
        }
        // The padding before background insets the dark box 12 dp from each side. The padding
        // after it places 12 dp at the top and 16 dp at the bottom inside the box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                .padding(top = 12.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The mode row is always drawn. The next three calls need modeType 0, modeType 2 with
            // MODE_CHAT, and modeType 1, so for any one mode at most one of the theme list, chat
            // game list or game list appears.
            showPlayerList(modes, currentMode, viewModel)
            showMemberList(config.themes, currentMode, viewModel)
            showChatGameList(config.chatGames, currentMode, viewModel)
            showGameList(config.games, currentMode, viewModel)
        }
        Spacer(modifier = Modifier.height(16.dp))
        showMicControls(Modifier.fillMaxWidth(), onAction, config, currentMode, viewModel)
    }
}
