package router

import android.app.Activity

/**
 * The game launcher that list screens look up as a joint service (ItemActionHandler's game list
 * dialog): opens a game's web page.
 */
interface Router {
    fun launchGame(
        activity: Activity,
        url: String,
        type: Int,
        name: String,
        gameId: String,
        source: String,
        showMinifyIcon: Boolean,
    )
}
