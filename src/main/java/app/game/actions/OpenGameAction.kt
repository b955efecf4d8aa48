/*
 * Opens a chosen game in GameWebActivity with its url, type, name, id and minify-icon flag plus a
 * fixed source string, with no rank refresh or event report.
 */
package app.game.actions

import app.game.GameInfo2
import app.main.home.ui.entry.GameWebActivity
import app.util3.unscramble

class OpenGameAction(private val owner: GameTabFragment) : (GameInfo2) -> Unit {
    override fun invoke(item: GameInfo2) {
        GameWebActivity.Launcher.start(
            owner.requireActivity(),
            item.url,
            item.type.value,
            item.name,
            item.id,
            "bdnieodig_umula_ed".unscramble(),
            item.show_minify_icon,
        )
    }
}
