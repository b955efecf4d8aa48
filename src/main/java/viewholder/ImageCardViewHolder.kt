package viewholder

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/** The chat's view of the message of an image card: its summary. */
class ImageCardViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : AttachmentViewHolder(adapter)
