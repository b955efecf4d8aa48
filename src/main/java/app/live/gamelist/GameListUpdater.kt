package app.live.gamelist

import app.live.model4.GameListConfig
import app.live.adapter.GameGridAdapter

class GameListUpdater(private val fragment: GameListFragment) : (GameListConfig?) -> Unit {

    override operator fun invoke(response: GameListConfig?) {
        // A null or empty response leaves the current list in place.
        if (response?.games?.isNotEmpty() == true && response != null) {
            response.games?.let { gameList ->
                (fragment.gameAdapterLazy.value as GameGridAdapter).setNewData(gameList)
            }
        }
    }
}
