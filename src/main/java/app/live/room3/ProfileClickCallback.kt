package app.live.room3

/**
 * The callback that LiveRoomController.sendAlert hands on with an alert's key and message. No file
 * calls a member of it, so it declares none.
 */
interface ProfileClickCallback
