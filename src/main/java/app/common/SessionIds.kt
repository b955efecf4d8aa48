package app.common

import app.data.UserSession

/** Whether id is the signed-in user's own id (the same rule as isSameId against the saved uid). */
fun UserSession.objectEq(id: String?): Boolean = isSameId(getSavedUid(), id)
