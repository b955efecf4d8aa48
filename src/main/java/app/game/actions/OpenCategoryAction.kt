/*
 * Opens the category detail screen for a tapped game group, passing its group id and name.
 */
package app.game.actions

import app.game.GroupInfo
import com.normetra.app.live.internal.activity.GameCategoryDetailActivity

class OpenCategoryAction(private val owner: GameTabFragment) : (GroupInfo) -> Unit {
    override fun invoke(group: GroupInfo) {
        GameCategoryDetailActivity.Launcher.start(owner.requireActivity(), group.group_id, group.group_name)
    }
}
