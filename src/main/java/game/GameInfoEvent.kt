package game

import com.normetra.app.live.lib_commons.model.live.GameInfo

/** Posted on the app's event bus when a web page asks to open the game that gameInfo describes. */
class GameInfoEvent(val gameInfo: GameInfo)
