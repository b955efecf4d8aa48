package viewholder

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/**
 * The chat's view of a tip message (registered with NimUIKit.registerTipMsgViewHolder): its text,
 * without bubble or head image.
 */
class TipViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : AttachmentViewHolder(adapter) {
    override fun isShowBubble(): Boolean = false

    override fun isShowHeadImage(): Boolean = false
}
