package viewholder

import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/** The chat's view of the message of a call's bill (CallBillMessage: the call's length and its extra text): its summary. */
class CallBillViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : AttachmentViewHolder(adapter)
