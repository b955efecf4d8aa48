package events

/** Posted when the live tab pager changes page: the position and the tab's title string id. */
data class TabStateEvent(val position: Int, val type: Int)
