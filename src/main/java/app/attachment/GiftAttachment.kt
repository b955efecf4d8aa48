package app.attachment

import app.gift.attachment.CustomAttachment
import com.alibaba.fastjson.JSONObject

/**
 * A gift item carried in an IM custom message, as the notification banner reads it: the item's id,
 * name and count, and an optional action ("summon_bell" marks a summon-bell gift) with its data (the
 * summon id that the click hands on). The JSON keys are the snake case of the field names.
 */
class GiftAttachment : CustomAttachment() {
    var action: String? = null
    var actionData: String? = null
    var itemId: String? = null
    var itemName: String? = null
    var itemCount: Int = 1

    override fun parseData(jsonObject: JSONObject?) {
        if (jsonObject == null) return
        action = jsonObject.getString("action")
        actionData = jsonObject.getString("action_data")
        itemId = jsonObject.getString("item_id")
        itemName = jsonObject.getString("item_name")
        itemCount = if (jsonObject.containsKey("item_count")) jsonObject.getIntValue("item_count") else 1
    }

    override fun toPayload(): JSONObject {
        val json = JSONObject()
        json["action"] = action
        json["action_data"] = actionData
        json["item_id"] = itemId
        json["item_name"] = itemName
        json["item_count"] = itemCount
        return json
    }
}
