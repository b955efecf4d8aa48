package viewholder

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/** The chat's view of the message of a link (DeeplinkMessage): its summary. */
class LinkViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : AttachmentViewHolder(adapter)
