package app.live.content

import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.ViewHolder
import app.image.ImageLoader
import app.live.layout.ItemLayoutProvider
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.ContentData

/**
 * The image list of the feedback screen (app.home.live.ui.pages.tabs.SearchActivity): the picked
 * images, with the add-image footer that opens the gallery. A tap goes to [itemCallbacks].
 */
class PublishApi : BaseAdapter<ContentData>(R.layout.content_image, ArrayList()) {
    /** Chooses each row's layout; without one every row is an image row. */
    var layoutProvider: ItemLayoutProvider? = null

    var itemCallbacks: OnItemClickListener?
        get() = onItemClickListener
        set(value) = setOnItemClickListener(value)

    val items: MutableList<ContentData>
        get() = data

    fun addData(item: ContentData) = addData(data.size, item)

    /** Takes [item] out of the list; an item that is not shown changes nothing. */
    fun removeItem(item: ContentData) {
        val index = data.indexOf(item)
        if (index < 0) return
        data.removeAt(index)
        notifyItemRemoved(index + headerLayoutCount)
    }

    override fun getDefItemViewType(position: Int): Int =
        layoutProvider?.viewType(getItem(position)) ?: ItemLayoutProvider.IMAGE

    override fun getLayoutId(viewType: Int): Int =
        layoutProvider?.layoutId(viewType) ?: super.getLayoutId(viewType)

    override fun convert(holder: ViewHolder, item: ContentData) {
        if (item.isFooter) return
        val image = holder.getView<ImageView>(R.id.content_image)
        ImageLoader.loadImage(context, image, item.attachment?.firstOrNull()?.imgUrl ?: item.attachment?.firstOrNull()?.url)
    }
}
