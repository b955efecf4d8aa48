/*
 * Binds ContentData items into thumbnail cells: the first attachment's large image URL is loaded
 * into one ImageView along with a mipmap resource, and the video tag is shown only when the
 * attachment type equals "video". A null holder skips binding; a null item passes a null URL and
 * fails the video check.
 */
package app.live.content

import android.view.View
import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ContentData
import app.storage.UiUtils
import app.image.ImageLoader

class ContentThumbnailAdapter : BaseAdapter<Any?>(R.layout.m7x, null) {
    public override fun convert(holder: ViewHolder?, item: Any?) {
        val contentData = item as ContentData?
        if (holder != null) {
            val vipMaskIv = holder.getView<View>(R.id.kyi) as ImageView
            val videoTag = holder.getView<View>(R.id.i76) as ImageView
            ImageLoader.loadImage(
                context,
                vipMaskIv,
                contentData?.attachment?.get(0)?.imgBigUrl,
                R.mipmap.mcw
            )
            UiUtils.setVisibleIfTrue(videoTag, contentData?.getAttachmentType() == "video")
        }
    }
}
