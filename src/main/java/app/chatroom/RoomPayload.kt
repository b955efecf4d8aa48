/*
 * Gson-mapped room id and data string, both null when the JSON omits them.
 */
package app.chatroom

import com.google.gson.annotations.SerializedName

data class RoomPayload(
    @SerializedName("room_id") var roomId: String? = null,
    @SerializedName("data") val data: String? = null
)
