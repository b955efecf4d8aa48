package app.live.layout

import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ContentData

/**
 * Picks the row layout of the feedback screen's image list (app.live.content.PublishApi): the
 * add-image footer or a picked image.
 */
class ItemLayoutProvider {
    fun viewType(item: ContentData?): Int = if (item?.isFooter == true) FOOTER else IMAGE

    fun layoutId(viewType: Int): Int =
        if (viewType == FOOTER) R.layout.content_footer else R.layout.content_image

    companion object {
        const val IMAGE = 0
        const val FOOTER = 1
    }
}
