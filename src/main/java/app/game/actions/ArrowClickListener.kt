package app.game.actions

import app.game.GroupInfo
import com.normetra.app.live.internal.activity.GameCategoryDetailActivity

/**
 * The arrow of a category row in the game tab (GameTabAdapter.onArrowClick): like a tap on the
 * category's name, it opens the category's detail page with the group's id and name.
 */
class ArrowClickListener(private val owner: GameTabFragment) : (GroupInfo) -> Unit {
    override fun invoke(group: GroupInfo) {
        GameCategoryDetailActivity.start(owner.requireActivity(), group.group_id, group.group_name)
    }
}
