/*
 * Opens an article for the dialog's current live-state cursor, and does nothing when the store or
 * cursor is null.
 */
package app.live.ui3

import android.view.View
import app.gift.send.LiveStateViewModel
import app.util3.ArticleOpener

class OpenArticleListener(private val dialog: MicUserInfoDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        val cursor = (dialog.viewModel.value as LiveStateViewModel).store?.cursor
        if (cursor != null) {
            ArticleOpener.open(cursor)
        }
    }

}
