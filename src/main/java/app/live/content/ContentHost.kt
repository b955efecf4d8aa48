package app.live.content

import com.normetra.app.live.lib_commons.model.ContentData

/**
 * What a content row's click is handed to (ContentClickAction): the one content item tapped.
 */
interface ContentHost {
    fun onClick(data: ContentData)
}
