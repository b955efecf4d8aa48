/*
 * Holds an immutable snapshot of a game panel. It carries the category and game lists with their
 * selections, banners with a featured one, a loading flag that starts true, a title and the
 * option-selector fields.
 */
package app.live.gamepanel

import app.compose.state.CountFlag
import app.live.room5.RoomMode
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.live.GameInfo

data class GameListState(
  val categories: List<RoomMode> = emptyList(),
  val selectedCategory: RoomMode? = null,
  val games: List<GameInfo> = emptyList(),
  val selectedGame: GameInfo? = null,
  val banners: List<CountFlag> = emptyList(),
  val featured: CountFlag? = null,
  val loading: Boolean = true,
  val title: String = AppUtils.unscramble(""),
  /** The choices of the panel's option selector, and whether that selector shows. */
  val options: List<String> = emptyList(),
  val showOptions: Boolean = false
)
