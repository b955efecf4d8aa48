/*
 * Handles a newly added ContentData item on the search screen. It dismisses the session dialog,
 * flushes an event, and then updates the adapter. Below four items it keeps a footer at position 0
 * and inserts the new item at position 1.
 */
package app.ui3

import android.app.Dialog
import app.analytics2.EventBuilder
import app.home.live.ui.pages.tabs.SearchActivity
import app.log.Reporter
import app.util3.StringDecoder2
import com.normetra.app.live.lib_commons.model.ContentData

class ContentAddHandler(
    private val fragment: SearchActivity
) : (ContentData) -> Unit {
    override fun invoke(result: ContentData) {
        (fragment.sessionHelper as Dialog).dismiss()
        Reporter.Logs.Defaults.flush(EventBuilder(StringDecoder2.unscramble("pprou_ldoa")), false, 3)
        val adapter = fragment.adapter
        // At four or more items the result is not inserted; instead a footer at index 0 is
        // removed. For example, four items that start with the footer leave three.
        if (adapter.items.size >= 4) {
            val first: ContentData? = adapter.getItem(0) as ContentData?
            if (first?.isFooter == true) {
                adapter.removeItem(first)
            }
        } else {
            val first: ContentData? = adapter.getItem(0) as ContentData?
            if (first?.isFooter != true) {
                adapter.addData(0, ContentData().apply {
                    this.isFooter = true
                })
            }
            adapter.addData(1, result)
        }
    }
}
