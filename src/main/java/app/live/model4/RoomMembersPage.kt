package app.live.model4

/**
 * The body of LiveApi.getRoomMembers (live/room_members); no file reads a field of it.
 */
class RoomMembersPage
