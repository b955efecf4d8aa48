/*
 * Builds the game panel from a single GameListState: a translucent rounded card holding the title,
 * category row and game list, then a horizontally scrolling row of banner and option selectors.
 * The panel only reads state and sends user choices out through three callbacks. A game click also
 * sends an analytics event after its callback. Sections are dropped when their list is empty or
 * when showOptions is false.
 */
package app.live.gamepanel

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.CommonHelpers
import app.compose.state.CountFlag
import app.events4.EventReporter
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.GameInfo
import gamewidget.BannerSelector
import gamewidget.GameList
import gamewidget.OptionSelector
import gamewidget.SectionTitle
import liststate.rememberSelectedListState

/**
 * 游戏面板：上方卡片内为标题、分类横向列表和游戏列表，
 * 下方一行为横幅选择与选项选择。
 *
 * @param state 面板数据。
 * @param onCategory 选中选项回调。
 * @param onFlag 选中横幅回调。
 * @param onGameClick 点击游戏回调。
 */
@androidx.compose.runtime.Composable
fun GamePanel(
    modifier: Modifier = Modifier,
    state: GameListState,
    onCategory: (String) -> Unit,
    onFlag: (CountFlag) -> Unit,
    onGameClick: (GameInfo) -> Unit,
) {
    Column(modifier = modifier) {

        // ── 1. 卡片：标题 + 分类列表 + 游戏列表 ──────────────────────────────
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                .padding(top = 12.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // The 12dp start padding matches the LazyRow's horizontal content padding, so the
            // title lines up with the first category.
            SectionTitle(
                stringResource(R.string.game_section_title),
                Modifier.padding(start = 12.dp),
            )
            Spacer(Modifier.height(10.dp))
            // The scroll state is built from both the categories and the selected category rather
            // than from a plain remembered state.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = rememberSelectedListState(state.categories, state.selectedCategory),
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
            ) {
                // Each category gets one item, and the whole state is passed along with it.
                items(state.categories) { item ->
                    GameCategoryItem(item, state)
                }
            }

            // With no games, both the list and its 12dp spacer are skipped, so the card ends after
            // the category row.
            if (state.games.isNotEmpty()) {
                Spacer(Modifier.height(12.dp))
                GameList(
                    state.games,
                    state.selectedGame,
                    { info ->
                        onGameClick(info)
                        // Reporting runs only after onGameClick returns, so a callback that throws
                        // skips the event. The last argument depends on
                        // CommonHelpers.isInterviewee(), so those users report a different role
                        // value.
                        EventReporter.reportFromRole(
                            AppUtils.unscramble("thmee"),
                            AppUtils.unscramble("clcki"),
                            AppUtils.unscramble("ivl_isne"),
                            AppUtils.unscramble(if (CommonHelpers.isInterviewee()) "arnhoc" else "user"),
                        )
                    },
                )
            }
        }

        // ── 2. 横幅选择与选项选择 ─────────────────────────────────────────────
        Spacer(Modifier.height(16.dp))
        // Two 46dp selectors with a 38dp gap are centred when they fit, and the row scrolls when
        // the width is too narrow.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(38.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (state.banners.isNotEmpty()) {
                // The selector's argument is ignored. If featured is set it wins; otherwise the
                // first enabled banner is used, or null when none is enabled.
                BannerSelector(
                    Modifier.size(46.dp),
                    { state.banners },
                    // 未指定时取第一个启用的横幅
                    { _ -> state.featured ?: state.banners.firstOrNull { it.enabled } },
                    { flag -> onFlag(flag) },
                )
            }

            // This depends only on showOptions, so an empty options list still shows the selector;
            // picks go to onCategory, not to the category row.
            if (state.showOptions) {
                OptionSelector(
                    Modifier.size(46.dp),
                    { state.options },
                    { option -> onCategory(option) },
                )
            }
        }
    }
}
