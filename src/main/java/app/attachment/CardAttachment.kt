package app.attachment

import app.gift.attachment.CustomAttachment
import com.alibaba.fastjson.JSONObject

/**
 * A card carried in an IM custom message: a title and a text, which the notification banner shows
 * (the title replaces the banner's title when it is not empty). JSON keys: "info" holding "title"
 * and "text".
 */
class CardAttachment : CustomAttachment() {
    var info: Info? = null

    class Info(val title: String?, val text: String?)

    override fun parseData(jsonObject: JSONObject?) {
        val card = jsonObject?.getJSONObject("info") ?: return
        info = Info(card.getString("title"), card.getString("text"))
    }

    override fun toPayload(): JSONObject {
        val json = JSONObject()
        info?.let { json["info"] = JSONObject().fluentPut("title", it.title).fluentPut("text", it.text) }
        return json
    }
}
