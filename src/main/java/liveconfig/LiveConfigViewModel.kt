package liveconfig

import androidx.lifecycle.ViewModel

/**
 * The live room's config view model, scoped to the room activity: GameRoomPanel creates it when it
 * binds its view, so that the room's panels share one instance. No file reads a member of it.
 */
class LiveConfigViewModel : ViewModel()
