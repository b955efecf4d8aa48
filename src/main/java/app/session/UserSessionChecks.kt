package app.session

import app.data.UserSession

/** Whether uid is the signed-in user's id; a null or empty uid never is. */
fun UserSession.isCurrentUser(uid: String?): Boolean = !uid.isNullOrEmpty() && uid == getSavedUid()
