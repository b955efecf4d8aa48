package app.live.model4

import com.google.gson.annotations.SerializedName

/**
 * The body of LiveApi.getRoomMembers (live/room_members): one page of a room's members (of type T,
 * UserProfile2 there), read by live.ui.callbacks.ContactRequest. The JSON keys are the snake case of
 * the field names.
 */
class RoomMembersPage<T>(
    @SerializedName("list") val list: List<T>? = null,
    @SerializedName("has_more") val hasMore: Boolean = false,
)
