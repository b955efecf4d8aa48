package app.bridge2

import com.google.gson.JsonPrimitive
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.lib.js_bridge.utils.GsonUtils

/**
 * The signed-in user as the page's getUserInfo reads it: each plain field that has a value, under
 * its JSON name, as text (nested objects and lists are left out).
 */
fun UserInfo.toWebData(): Map<String, String> {
    val tree = GsonUtils.gson.toJsonTree(this).asJsonObject
    val data = LinkedHashMap<String, String>()
    for ((key, value) in tree.entrySet()) {
        if (value is JsonPrimitive) data[key] = value.asString
    }
    return data
}
