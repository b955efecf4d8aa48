package vipdialog

/**
 * How many times the VIP level dialog has been shown to this user: the chat screen restores it
 * from the user's level and counts each further showing.
 */
object VipDialogState {
    var shownCount: Int = 0
}
