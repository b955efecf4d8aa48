/*
 * Runs when a game category is chosen: it logs an analytics event carrying the group name, then
 * opens the category detail screen using host.fl with the group's id and name.
 */
package app.live.content

import app.analytics2.EventBuilder
import app.log.Reporter
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.GameCategoryDetailActivity
import app.game.GameLobbyList

class GameCategoryClickAction(private val category: GameLobbyList, private val host: RoomType) :
    () -> Unit {
    override fun invoke() {
        // Calling toString on a null name yields the text "null", while the launch below falls
        // back to an unscrambled default instead.
        val groupName = category.getGroup()?.getGroup_name().toString()
        val event = EventBuilder(
            AppUtils.unscramble(
                "gl_eh_srmyiope_batbigw"
            )
        )
        event.putParam(AppUtils.unscramble("g_rapuneom"), groupName)
        Reporter.Logs.flush(event, false)
        GameCategoryDetailActivity.Launcher.start(
            host.fl, category.getGroup()?.getGroup_id() ?: AppUtils.unscramble(""),
            category.getGroup()?.getGroup_name() ?: AppUtils.unscramble(""))
    }
}
