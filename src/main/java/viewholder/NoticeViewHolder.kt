package viewholder

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/** The chat's view of the message of a notice: its summary. */
class NoticeViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : AttachmentViewHolder(adapter)
