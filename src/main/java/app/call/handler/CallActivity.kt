package app.call.handler

/**
 * The one-to-one chat page under the name that its callers give it (LiveRoomBridge reads
 * its userInfo; NotificationClickHandler starts it with a user id and a ChatScreenType2 as
 * ChatLauncher.startChat does): app.chatentry.P2PChatActivity.
 */
typealias CallActivity = app.chatentry.P2PChatActivity
