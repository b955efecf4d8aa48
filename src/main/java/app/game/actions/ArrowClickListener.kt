package app.game.actions

import app.game.GroupInfo

/**
 * The arrow of a category row in the game tab (GameTabAdapter.onArrowClick): like a tap on the
 * category's name (OpenCategoryAction), it opens the category's detail page.
 */
class ArrowClickListener(private val owner: GameTabFragment) : (GroupInfo) -> Unit {
    override fun invoke(group: GroupInfo) {
        OpenCategoryAction(owner).invoke(group)
    }
}
