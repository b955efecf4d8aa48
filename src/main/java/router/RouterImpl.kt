package router

import android.app.Activity
import app.main.home.ui.entry.GameWebActivity

/** The registered Router: a game opens in GameWebActivity, as the other game lists open it. */
class RouterImpl : Router {
    override fun launchGame(
        activity: Activity,
        url: String,
        type: Int,
        name: String,
        gameId: String,
        source: String,
        showMinifyIcon: Boolean,
    ) {
        GameWebActivity.Launcher.start(activity, url, type, name, gameId, source, showMinifyIcon)
    }
}
