package app.live.gamelist

/** The game that GameListFragment's list asked to open (TimerViewModel.mJumpGameId carries it to the room). */
data class JumpGameEvent(val gameId: String?)
