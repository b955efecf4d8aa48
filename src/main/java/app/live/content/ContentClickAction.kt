/*
 * Click listener that forwards its bound ContentData to the host's onClick, ignoring which view
 * was clicked.
 */
package app.live.content

import android.view.View
import com.normetra.app.live.lib_commons.model.ContentData

class ContentClickAction(
    private val adapter: ContentHost,
    private val data: ContentData
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onClick(data)
    }
}
