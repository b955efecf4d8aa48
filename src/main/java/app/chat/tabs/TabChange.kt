package app.chat.tabs

/**
 * Posted by the message screen's tab page when its current inner tab is shown: position is the
 * tab's index; fromSelection is true when a page was selected or the page became visible, false
 * when the screen only resumed.
 */
data class TabChange(val position: Int, val fromSelection: Boolean)
