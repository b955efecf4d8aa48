package viewholder

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/** The chat's view of the message of an invitation: its summary. */
class InviteViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : AttachmentViewHolder(adapter)
