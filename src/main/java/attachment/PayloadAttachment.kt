package attachment

import app.gift.attachment.BaseAttachment
import com.alibaba.fastjson.JSONObject

/**
 * A custom message whose data the app keeps as it came: parseData holds the data object and
 * toPayload hands it back, so the message goes out again as it was received. Like
 * GiftMsgAttachment, it takes the type number it is built for. The summary is the data's text under
 * "content" (the key that TextMessage names), else empty.
 */
open class PayloadAttachment(type: Int) : BaseAttachment(type) {
    private var data: JSONObject? = null

    override fun parseData(jsonObject: JSONObject?) {
        data = jsonObject
    }

    override fun toPayload(): JSONObject? = data

    override fun getSummary(): String = data?.getString("content") ?: ""
}
