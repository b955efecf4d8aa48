/*
 * Holds an immutable snapshot of a game list screen: selected and available games, loading and
 * failure flags, and a few extra fields. Every field has a default of null, false or 0, except
 * connectTimeout, which starts as true.
 */
package app.live.room5

import app.live.model4.ThemeOption
import com.normetra.app.live.lib_commons.model.live.GameInfo

data class GameListState(
    val selectedGames: List<ThemeOption>? = null,
    val allGames: List<GameInfo>? = null,
    val recommendGames: List<GameInfo>? = null,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasReqFailed: Boolean = false,
    val hasReqEnd: Boolean = false,
    val showEmpty: Boolean = false,
    val connectTimeout: Boolean = true,
    val purse: Boolean = false,
    val numPad: Boolean = false,
    val bagScreen: Int = 0,
    val mic: String? = null,
    val giftChannel: String? = null
)
