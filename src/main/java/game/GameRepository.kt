package game

import app.game.EmptyMessage2
import app.game.GameLobbyInfo
import app.game.GameRankGuide
import app.lazy.content.ContentServiceHolder
import app.lazy.cs.ContentApi
import app.live.model.Result2

/**
 * The game tab's requests (GameTabFragment): the lobby, the guide beside it and the state sync, as
 * suspend calls over the content service that ContentServiceHolder hands out (ContentApi over
 * GameService).
 */
class GameRepository(private val api: ContentApi) {

    /** The lobby: its categories, function entrances, floating entrance and blue diamond switch. */
    suspend fun fetchLobby(): Result2<GameLobbyInfo> =
        api.getSettings()

    /** The guide shown beside the lobby: its icon, type, name and top rank entries. */
    suspend fun fetchGuide(): Result2<GameRankGuide> =
        api.getProfile()

    /**
     * Tells the server that the user is on the game tab (the request with the empty reply, which
     * the tab sends each time it shows and whose answer nothing reads).
     */
    suspend fun syncState(): Result2<EmptyMessage2> =
        api.getCurrentUser()

    companion object {
        /** A repository over the content service; the service itself is created once. */
        @JvmStatic
        fun getInstance(): GameRepository = GameRepository(ContentServiceHolder.getInstance())
    }
}
