package app.resource

/** Where a user's sheet was opened from (PermissionController.checkResource): LiveRoomPanel's room avatars. */
enum class ResourceType {
    LiveRoomAvatar
}
