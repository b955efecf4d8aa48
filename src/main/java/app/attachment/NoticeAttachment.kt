package app.attachment

import app.gift.attachment.CustomAttachment
import com.alibaba.fastjson.JSONObject

/**
 * A notice carried in an IM custom message, whose text the notification banner shows. JSON keys:
 * "notice" holding "text".
 */
class NoticeAttachment : CustomAttachment() {
    var notice: Notice? = null

    class Notice(val text: String?)

    override fun parseData(jsonObject: JSONObject?) {
        val body = jsonObject?.getJSONObject("notice") ?: return
        notice = Notice(body.getString("text"))
    }

    override fun toPayload(): JSONObject {
        val json = JSONObject()
        notice?.let { json["notice"] = JSONObject().fluentPut("text", it.text) }
        return json
    }
}
