package app.live.content

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ContentData

/**
 * The thumbnail row of a profile's content gallery (UserProfileActivity): one image per content
 * item, its first attachment's picture. contentList is the adapter's own data list; currentPosition
 * is the item the gallery's pager shows, drawn at full opacity while the others are dimmed. A tap
 * (ItemEventDispatcher) and a page change (PageChangeTracker) both set it.
 */
class ContentAdapter(
    @JvmField val contentList: ArrayList<ContentData> = ArrayList(),
) : BaseAdapter<ContentData>(R.layout.content_image, contentList) {
    @JvmField
    var currentPosition = 0

    override fun convert(holder: ViewHolder, item: ContentData) {
        val image = holder.getView<ImageView>(R.id.content_image)
        val attach = item.attachment?.firstOrNull()
        ImageLoader.loadImage(context, image, attach?.imgUrl ?: attach?.imgBigUrl)
        val position = holder.bindingAdapterPosition - headerLayoutCount
        image.alpha = if (position == currentPosition) 1f else 0.5f
    }

    /** Shows [items] in place of the old ones, the first one current. */
    fun replaceAll(items: List<ContentData>) {
        contentList.clear()
        contentList.addAll(items)
        currentPosition = 0
        notifyDataSetChanged()
    }
}
