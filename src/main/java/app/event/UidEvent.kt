package app.event

/** An event that names one user by uid (SetUidAction hands it to its owner). */
class UidEvent(val uid: String?)
