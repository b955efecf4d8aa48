package app.home

/** Posted on the event bus when the home screen's pager shows the tab at index. */
data class MainTabSelectedEvent(@JvmField val index: Int)
