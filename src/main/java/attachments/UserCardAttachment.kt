package attachments

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.normetra.app.live.lib_commons.model.ContentData

/**
 * The profile card that opens a chat with a user (ChatFragment.buildUserCard): who they are,
 * their price label, where they live, age, gender, signature and the content they show. A chat
 * whose only message carries it counts as not yet started.
 *
 * toJson's keys are the snake case of the field names.
 */
class UserCardAttachment(
    val uid: String?,
    val nickName: String,
    val priceLabel: Any?,
    val address: String?,
    val age: Int,
    val gender: Gender,
    val signature: String,
    val contentList: List<ContentData>,
) : MsgAttachment {

    enum class Gender { Female, Male, Unknown }

    override fun toJson(send: Boolean): String = JSONObject().apply {
        put("uid", uid)
        put("nick_name", nickName)
        put("price_label", priceLabel?.toString())
        put("address", address)
        put("age", age)
        put("gender", gender.name)
        put("signature", signature)
        put("content_list", JSONArray(contentList.map { JSONObject.toJSON(it) }))
    }.toJSONString()
}
