package com.normetra.app.live.internal.dialog

/**
 * The texts of the keep-online guide dialog (DialogViewHolder): its title and, for each of the three
 * settings it leads to (the lock-screen start, the background restriction and the floating window),
 * a title and a content line. A row is shown only when its texts are given (enabled).
 */
class UserOnlineStatusInfo(
    val title: String,
    val lockTitle: String,
    val lockContent: String,
    val backgroundTitle: String,
    val backgroundContent: String,
    val windowTitle: String,
    val windowContent: String
) {
    val lockEnable: Boolean
        get() = lockTitle.isNotBlank() || lockContent.isNotBlank()

    val backgroundEnable: Boolean
        get() = backgroundTitle.isNotBlank() || backgroundContent.isNotBlank()

    val windowEnable: Boolean
        get() = windowTitle.isNotBlank() || windowContent.isNotBlank()
}
